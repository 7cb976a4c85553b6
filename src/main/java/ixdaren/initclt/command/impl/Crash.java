package ixdaren.initclt.command.impl;

import ixdaren.initclt.command.Command;
import ixdaren.initclt.command.api.CommandInfo;

import net.minecraft.crash.CrashReport;

@CommandInfo(
        name = "Crash",
        description = "Crashes your own game",
        syntax = ".crash",
        aliases = {"crash"}
)
public final class Crash extends Command {
    @Override
    public void onCommand(String command, String[] args) {
        mc.crashed(new CrashReport("Manually triggered crash", new Throwable("Crash command")));
    }
}
