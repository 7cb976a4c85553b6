/*
 * Mutable holder for one text payload, created by OPChatData reads and writes and read through
 * getInfo.
 */
package me.coconut.open.csc.network.communication;

public class Command {

    public String info;

    public String getInfo() {
        return this.info;
    }

    public Command(String info) {
        this.info = info;
    }

    public void setInfo(String newInfo) {
        this.info = newInfo;
    }

}
