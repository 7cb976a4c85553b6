/* Stand-in for Minecraft 1.8.8's ChatComponentText: a plain chat line. */
package net.minecraft.util;

public class ChatComponentText implements IChatComponent {
    private final String text;

    public ChatComponentText(String text) {
        this.text = text;
    }

    @Override
    public String getUnformattedText() {
        // Strips § codes; Minecraft's returns the text with them.
        return EnumChatFormatting.getTextWithoutFormattingCodes(text);
    }
}
