package me.coconut.open.jlb.security.database;

import java.util.Iterator;

import me.coconut.open.jlb.chain.Group;

/**
 * @see UField
 */
public class UserUPID {
    private Group<UField> fields = new Group<>();

    /**
     * @param fields UField(s) is required
     * @see UField
     */
    public UserUPID(UField... fields){
        this.fields = new Group<>();
        //add all of the fields
        for(UField f : fields){
            this.fields.add(f);
        }
    }
    /**
     * Get specify field according to @name. This method compares names case sensitively
     * @param name the field name to get UField
     *
     * @see UserUPID#UserUPID(UField...)
     * @see UField
     */
    public UField getField(String name){
        //For each of them, return specify field when it matches the name specified
        Iterator iterator = fields.iterator();
        while(iterator.hasNext()){
            UField f = (UField) iterator.next();
            if(f.getName().equals(name))
                return f;
        }
        return null;
    }
}
