package me.coconut.open.jlb.security.database;

/**
 * UField(s) will be the fields of UserUPID.
 * BOTH OF FIELD NAME AND FIELD VALUE ARE PRIVATE; their public Getter and Setter are here to get or set these private fields.
 */
public class UField<E> {
    private String name;
    private E value;

    /**
     * @param name the name of the field, in this way, password field name could be @name = "password"
     * @param value the value of the field
     */
    public UField(String name, E value){
        this.name = name;
        this.value = value;
    }

    /**
     * Get value of the field
     */
    public E getValue() {
        return value;
    }

    /**
     * Set field name of this UField
     */
    public void setName(String name){
        this.name = name;
    }
    /**
     * Get field name of this UField
     */
    public String getName() {
        return name;
    }


    /**
     * Set value of this UField
     */
    public void setValue(E value) {
        this.value = value;
    }
}
