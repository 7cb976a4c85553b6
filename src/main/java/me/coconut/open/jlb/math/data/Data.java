/*
 * Holds an address string and three untyped value slots. The address is kept only in
 * Base64-encoded form: getAddress and toString return the encoded text, and getDecompressedAddress
 * decodes it. Each constructor goes through the setters, so addresses are always encoded.
 */
package me.coconut.open.jlb.math.data;

import java.util.Base64;

public class Data {

    private String address;
    private Object value1;
    private Object value2;
    private Object value3;

    /**
     * Decodes the stored text back to the address as given, using the platform default charset,
     * the same one setAddress encodes with.
     */
    public String getDecompressedAddress() {
        Base64.Decoder decoder = Base64.getDecoder();
        byte[] decodedByte = decoder.decode(address);
        return new String(decodedByte);
    }

    public void setValueC(Object value3) {
        this.value3 = value3;
    }

    public void setValueA(Object value) {
        this.value1 = value;
    }

    @Override
    public String toString() {
        return address;
    }

    public Data(String address, Object value) {
        setAddress(address);
        setValueA(value);
    }

    /**
     * All three value slots stay null.
     */
    public Data(String address) {
        setAddress(address);
    }

    public void setAddress(String address) {
        // For example, "ab" is stored as "YWI=". Setting an address that is already encoded
        // encodes it a second time.
        address = Base64.getEncoder().encodeToString(address.getBytes());
        this.address = address;
    }

    public Object getValueA() {
        return value1;
    }

    public Object getValueB() {
        return value2;
    }

    public Data(String address, Object a, Object b) {
        setAddress(address);
        setValueA(a);
        setValueB(b);
    }

    public void setValueB(Object value2) {
        this.value2 = value2;
    }

    public Data(String address, Object a, Object b, Object c) {
        setAddress(address);
        setValueA(a);
        setValueB(b);
        setValueC(c);
    }

    public String getAddress() {
        return address;
    }

    public Object getValueC() {
        return value3;
    }

}
