/*
 * Holds one language's code, its display name and a list of named translation entries, which are
 * matched by name regardless of case; setKey updates existing entries or appends new ones.
 */
package me.coconut.open.jlb.translation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Language {

    String code;
    String name;


    List<TranslationCode> keys = new ArrayList();

    public Language(String code, String name) {
        this.code = code;
        this.name = name;

    }

    /**
     * The given list is stored by reference, so later addKey and setKey calls change the caller's
     * list too.
     */
    public Language(String code, String name, List<TranslationCode> keys) {
        this.code = code;
        this.name = name;
        this.keys = keys;
    }



    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Scans the list in order and returns the first entry whose name matches regardless of case,
     * or null when none does.
     */
    public TranslationCode getKey(String name) {
        Iterator iterator = keys.iterator();
        while (iterator.hasNext()) {
            TranslationCode e = (TranslationCode) iterator.next();
            if (e.getName().equalsIgnoreCase(name)) {
                return e;
            }
        }
        return null;
    }

    public void setKeys(List<TranslationCode> newKeys) {
        this.keys = newKeys;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void addKey(TranslationCode key) {
        keys.add(key);
    }

    /**
     * Every matching entry gets the value, not just the first, because the loop never breaks.
     */
    public void setKey(TranslationCode key, String object) {
        boolean loop = true;
        Iterator<TranslationCode> iterator = keys.iterator();
        while (iterator.hasNext()) {
            TranslationCode entry = (TranslationCode) iterator.next();
            if (entry.getName().equalsIgnoreCase(key.getName())) {
                entry.setObject(object);
                loop = false;
            }
        }
        // key not present yet: add it, then set its value on the next pass
        if (loop) {
            keys.add(key);
            // This second pass finds the key just added, so the recursion goes at most one level
            // deep and sets the object on that same instance.
            this.setKey(key, object);
        }

    }

    public List<TranslationCode> getKeys() {
        return keys;
    }

    public String getCode() {
        return code;
    }
}
