/*
 * Forwards decode to EncodedException.decode, which converts the text through Hchar.
 */
package me.coconut.close;

public class StringHelper {
	public static String decode(String message){
		return EncodedException.decode(message);
	}
}
