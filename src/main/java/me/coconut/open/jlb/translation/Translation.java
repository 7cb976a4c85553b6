/*
 * Keeps one static registry of languages, shared by all callers, plus the current one; languages
 * are added first, then one is chosen by code with setCurrent.
 */
package me.coconut.open.jlb.translation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class Translation {
    static List<Language> languages = new ArrayList();
    static Language currentLanguage;

    /**
     * Picks the first registered language whose code matches regardless of case; an unknown code
     * leaves the current language as it was, and it stays null until some call matches.
     */
    public static void setCurrent(String langCode)
    {
        Iterator<Language> iterator = languages.iterator();
        while (iterator.hasNext()) {
            Language language = iterator.next();
            if (language.getCode().equalsIgnoreCase(langCode))
            {
                currentLanguage = language;
                break;
            }
        }

    }

    public static Language getCurrentLanguage() {
        return currentLanguage;
    }

    public static void addLanguage(Language language)
    {
        languages.add(language);
    }

    public static void removeLanguage(Language language)
    {
        languages.remove(language);
    }

    public static List<Language> getLanguages() {
        return languages;
    }
}
