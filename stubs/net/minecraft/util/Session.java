/* Stand-in for Minecraft 1.8.8's Session: who plays. */
package net.minecraft.util;

public class Session {
    private final String username;

    public Session(String username, String playerID, String token, String sessionType) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }
}
