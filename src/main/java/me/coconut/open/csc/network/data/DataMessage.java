/*
 * Abstract base for a message from a Client to a Server. Subclasses supply readData and writeData,
 * each returning a Command. The constructor sets only sender and receiver, so data stays null
 * until something assigns it.
 */
package me.coconut.open.csc.network.data;

import me.coconut.open.csc.network.client.Client;
import me.coconut.open.csc.network.communication.Command;
import me.coconut.open.csc.network.server.Server;

public abstract class DataMessage {
    public Server receiver;

    public Client sender;

    public String data;

    public abstract Command readData();

    public abstract Command writeData(String... args);

    public DataMessage(Client sender,
                       Server receiver) {
        this.sender = sender;
        this.receiver = receiver;
    }
}
