package ixdaren.initclt.alt;

import ixdaren.initclt.Client;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.Session;

/** Logs in offline: the username becomes the name of the game's session. */
public final class AltLoginThread extends Thread {
    private final String username;
    private volatile String status;

    public AltLoginThread(String username) {
        super("Alt Login Thread");
        this.username = username;
        this.status = EnumChatFormatting.GRAY + "Waiting...";
    }

    @Override
    public void run() {
        status = EnumChatFormatting.YELLOW + "Logging in...";
        if (!username.matches("[A-Za-z0-9_]{1,16}")) {
            status = EnumChatFormatting.RED + "Invalid username";
            return;
        }
        UUID id = UUID.nameUUIDFromBytes(("OfflinePlayer:" + username).getBytes());
        Minecraft.getMinecraft().session = new Session(username, id.toString(), "0", "legacy");
        Alt alt = null;
        for (Alt listed : Client.altManager.getRegistry()) {
            if (listed.getUsername().equals(username)) {
                alt = listed;
            }
        }
        if (alt == null) {
            alt = new Alt(username);
            Client.altManager.getRegistry().add(alt);
        }
        Client.altManager.setLastAlt(alt);
        status = EnumChatFormatting.GREEN + "Logged in as " + username + " (offline)";
    }

    public String getStatus() {
        return status;
    }
}
