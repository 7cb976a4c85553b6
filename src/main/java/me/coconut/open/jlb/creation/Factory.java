/*
 * Static helpers that wrap the constructors of Data, Language and TranslationCode and create empty
 * ArrayLists, so callers can build these values without calling the constructors directly.
 */
package me.coconut.open.jlb.creation;

import java.util.ArrayList;

import me.coconut.open.jlb.math.data.Data;
import me.coconut.open.jlb.translation.Language;
import me.coconut.open.jlb.translation.TranslationCode;

public class Factory {

	public Factory() {
		
	}
	
	public static Data data(String n, Object t1, Object t2) {
		return new Data(n, t1, t2);
	}
	
	public static Data data(String n, Object t1, Object t2, Object t3) {
		return new Data(n, t1, t2, t3);
	}

	/**
	 * The argument order is swapped here: the code c goes first and the name n second to the
	 * Language constructor.
	 */
	public static Language language(String n, String c) {
		return new Language(c, n);
	}
	
	public static <T> ArrayList<T> array() {
		return new ArrayList<T>();
	}
	
	public static Data data(String n, Object t) {
		return new Data(n, t);
	}
	
	public static TranslationCode code(String u, String c) {
		return new TranslationCode(u, c);
	}
}
