/* Stand-in for Minecraft 1.8.8's IChatComponent: a chat line. */
package net.minecraft.util;

public interface IChatComponent {
    String getUnformattedText();
}
