package ixdaren.initclt.command.impl;

import ixdaren.initclt.Client;
import ixdaren.initclt.command.Command;
import ixdaren.initclt.command.api.CommandInfo;

@CommandInfo(
        name = "Info",
        description = "Shows the client's name, version and author",
        syntax = ".info",
        aliases = {"info"}
)
public final class Info extends Command {
    @Override
    public void onCommand(String command, String[] args) {
        addChatMessage(Client.CLIENT_NAME + " " + Client.VERSION + " by " + Client.AUTHOR);
    }
}
