package me.coconut.open.jlb.operation;

/**
 * A {@link Throwable} carrying a failure message.
 *
 * @see Throwable#Throwable(String)
 */
public class Fail extends Throwable {

    /**
     * @see Throwable#Throwable(String)
     */
    public Fail(String message) {

        super(message);
    }
}
