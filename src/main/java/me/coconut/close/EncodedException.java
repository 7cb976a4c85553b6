/*
 * Checked exception carrying a message; decode converts text through Hchar.convertHCHARtoString.
 */
package me.coconut.close;

import me.coconut.open.jlb.security.encryption.Hchar;

public class EncodedException extends Exception {

    public EncodedException(String message) {
        super(message);
    }
    
    public static String decode(final String message){
    	return Hchar.convertHCHARtoString(message);
    }
}
