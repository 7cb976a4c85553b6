/*
 * One named translation entry that pairs a key name with its text value, which Language updates in
 * place through setObject.
 */
package me.coconut.open.jlb.translation;

public class TranslationCode {
    String name;
    String object;


    public TranslationCode(String name, String object) {
        this.object = object;
        this.name = name;
    }

    /**
     * The value stays null until setObject is called.
     */
    public TranslationCode(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getObject() {
        return object;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setObject(String object) {

        this.object = object;

    }
}
