/*
 * Chat message carrying a string payload in the inherited data field, set after the client and
 * server are passed to DataMessage. Reads and writes each return a new Command built from the
 * current payload, so changing a returned Command leaves the message unchanged.
 */
package me.coconut.open.csc.network.communication.types;

import me.coconut.open.csc.network.client.Client;
import me.coconut.open.csc.network.communication.Command;
import me.coconut.open.csc.network.data.DataMessage;
import me.coconut.open.csc.network.server.Server;

public class OPChatData extends DataMessage {

    // Index constants
    private static int[] numbers;

    private static boolean isGreaterOrEqual(int number, int comparison) {
        return number >= comparison;
    }

    static {
        initInts();
    }

    private static void initInts() {
        numbers = new int[2];
        numbers[0] = " ".length();
        // Evaluates to 0: 0x50 ^ 0x61 and 0x33 ^ 2 are both 0x31, and 0x31 & ~0x31 is 0.
        numbers[1] = (0x50 ^ 0x61) & ~(0x33 ^ 2);
    }

    @Override
    public Command readData() {
        return new Command(this.data);
    }

    public OPChatData(String data, Client client, Server server) {
        super(client, server);
        this.data = data;
    }

    @Override
    public Command writeData(String... modification) {
        // Only the first argument is used, and only when at least one is given; with no arguments
        // the payload stays as it is and is simply returned.
        if (isGreaterOrEqual(modification.length, numbers[0])) {
            this.data = modification[numbers[1]];
        }
        return new Command(this.data);
    }

}
