/*
 * Checked exception whose only state is the message handed to Exception.
 */
package me.coconut.open.csc.network.exception;

public class ConnectionException extends Exception {

    public ConnectionException(String errorMsg) {
        super(errorMsg);
    }
}
