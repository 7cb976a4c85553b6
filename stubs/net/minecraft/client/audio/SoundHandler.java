/* Stand-in for Minecraft 1.8.8's SoundHandler: no sounds exist, so it plays nothing. */
package net.minecraft.client.audio;

public class SoundHandler {
    public void playSound(PositionedSoundRecord sound) {
    }
}
