/* Stand-in for Minecraft 1.8.8's Main: reads Minecraft's own arguments and runs the game. */
package net.minecraft.client.main;

import java.io.File;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.util.Session;

public class Main {
    public static void main(String[] args) {
        String username = "Player";
        String gameDir = "run";
        String server = null;
        for (int i = 0; i + 1 < args.length; i += 2) {
            switch (args[i]) {
                case "--username":
                    username = args[i + 1];
                    break;
                case "--gameDir":
                    gameDir = args[i + 1];
                    break;
                case "--server":
                    server = args[i + 1];
                    break;
                default:
                    System.err.println("Ignored argument " + args[i]);
            }
        }
        Session session = new Session(username, UUID.nameUUIDFromBytes(("OfflinePlayer:" + username).getBytes()).toString(), "0", "legacy");
        Minecraft minecraft = new Minecraft(session, new File(gameDir), server);
        minecraft.run();
        System.exit(minecraft.getCrashReport() != null ? -1 : 0);
    }
}
