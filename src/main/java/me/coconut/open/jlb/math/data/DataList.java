/*
 * Keeps a list of Data entries addressed by their encoded address. add appends without checking,
 * readByAddress encodes a plain address and returns the first match or null, and writeData merges
 * values into an entry that already exists.
 */
package me.coconut.open.jlb.math.data;

import java.util.Base64;
import java.util.Iterator;
import java.util.List;

import me.coconut.open.jlb.creation.Factory;
import me.coconut.open.jlb.lang.Obj;

public final class DataList extends Obj {

    private List<Data> data = Factory.array();

    /**
     * Matches on encoded addresses, so an entry built with the plain address finds its stored
     * twin. Only non-null slots are copied, so a slot can't be cleared this way. If no entry
     * matches, nothing is added.
     */
    public void writeData(Data data) {

        for (Data dataTmp : this.data) {
            if (dataTmp.getAddress().equals(data.getAddress())) {
                if (notNull(data.getValueA())) {
                    dataTmp.setValueA(data.getValueA());
                }

                if (notNull(data.getValueB())) {
                    dataTmp.setValueB(data.getValueB());
                }

                if (notNull(data.getValueC())) {
                    dataTmp.setValueC(data.getValueC());
                    return;
                }
                // Only the first matching entry is updated.
                return;
            }
        }
    }

    private static boolean notNull(Object o) {
        return o != null;
    }

    /**
     * Returns the list itself, so changes made through it change this DataList.
     */
    public List<Data> getData() {
        return data;
    }

    public Data readByAddress(String address) {
        for (Data data : this.data) {
            // Encodes the argument the way Data.setAddress does, so callers pass the plain
            // address.
            if (data.getAddress().equals(Base64.getEncoder().encodeToString(address.getBytes()))) {
                return data;
            }
        }
        return null;
    }

    /**
     * Duplicate addresses are allowed, and lookups and writes then reach only the earliest one.
     */
    public void add(Data data) {
        this.data.add(data);
    }

}
