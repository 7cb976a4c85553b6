package ixdaren.initclt.command.impl;

import ixdaren.initclt.Client;
import ixdaren.initclt.command.Command;
import ixdaren.initclt.command.api.CommandInfo;
import ixdaren.initclt.hack.Hack;

import org.lwjgl.input.Keyboard;

@CommandInfo(
        name = "Bind",
        description = "Binds a module to a key",
        syntax = ".bind <module> <key>",
        aliases = {"bind", "b"}
)
public final class Bind extends Command {
    @Override
    public void onCommand(String command, String[] args) {
        Hack hack = Client.INSTANCE.getModuleManager().getModule(args[0]);
        if (hack == null) {
            Client.INSTANCE.getNotificationManager().registerNotification("No module called " + args[0]);
            return;
        }
        hack.setKeyBind(Keyboard.getKeyIndex(args[1].toUpperCase()));
        Client.INSTANCE.getNotificationManager().registerNotification(hack.getModuleInfo().name() + " bound to " + Keyboard.getKeyName(hack.getKeyBind()));
    }
}
