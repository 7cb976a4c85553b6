package ixdaren.initclt.command.impl;

import ixdaren.initclt.Client;
import ixdaren.initclt.command.Command;
import ixdaren.initclt.command.api.CommandInfo;
import ixdaren.initclt.hack.Hack;

@CommandInfo(
        name = "Panic",
        description = "Turns every module off",
        syntax = ".panic",
        aliases = {"panic"}
)
public final class Panic extends Command {
    @Override
    public void onCommand(String command, String[] args) {
        for (Hack hack : Client.INSTANCE.getModuleManager().getModuleList()) {
            if (hack.isEnabled()) {
                hack.toggleModule();
            }
        }
        Client.INSTANCE.getNotificationManager().registerNotification("All modules disabled");
    }
}
