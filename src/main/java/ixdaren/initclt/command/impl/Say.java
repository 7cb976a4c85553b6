package ixdaren.initclt.command.impl;

import ixdaren.initclt.command.Command;
import ixdaren.initclt.command.api.CommandInfo;
import ixdaren.initclt.util.player.PacketUtil;

import net.minecraft.network.play.client.C01PacketChatMessage;

@CommandInfo(
        name = "Say",
        description = "Sends a message to the server as it is",
        syntax = ".say <message>",
        aliases = {"say"}
)
public final class Say extends Command {
    @Override
    public void onCommand(String command, String[] args) {
        PacketUtil.sendPacketWithoutEvent(new C01PacketChatMessage(command));
    }
}
