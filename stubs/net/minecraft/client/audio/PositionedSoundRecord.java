/* Stand-in for Minecraft 1.8.8's PositionedSoundRecord: a sound to play; sounds play nothing. */
package net.minecraft.client.audio;

import net.minecraft.util.ResourceLocation;

public class PositionedSoundRecord {
    private PositionedSoundRecord() {
    }

    public static PositionedSoundRecord create(ResourceLocation location, float pitch) {
        return new PositionedSoundRecord();
    }
}
