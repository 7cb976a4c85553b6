package ixdaren.initclt;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.BitSet;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.util.Session;

import org.junit.BeforeClass;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

/** Starts the stand-in Minecraft once, through its real startGame, for every test in the JVM. */
public abstract class GameTest {
    protected static Minecraft mc;
    protected static File gameDir;
    protected static GuiScreen firstScreen;

    @BeforeClass
    public static void startGame() throws Exception {
        if (mc != null) {
            return;
        }
        gameDir = Files.createTempDirectory("initclt-test").toFile();
        mc = new Minecraft(new Session("Tester", UUID.randomUUID().toString(), "0", "legacy"), gameDir, null);
        mc.startGame();
        firstScreen = mc.currentScreen;
    }

    protected static void joinWorld() {
        if (mc.theWorld == null) {
            mc.loadWorld(new WorldClient());
        }
    }

    /** The pixels of the last frame that have exactly this colour, by index x + y * width from the bottom left. */
    protected static BitSet pixels(int rgb) {
        ByteBuffer buffer = BufferUtils.createByteBuffer(mc.displayWidth * mc.displayHeight * 3);
        GL11.glPixelStorei(GL11.GL_PACK_ALIGNMENT, 1);
        GL11.glReadPixels(0, 0, mc.displayWidth, mc.displayHeight, GL11.GL_RGB, GL11.GL_UNSIGNED_BYTE, buffer);
        BitSet found = new BitSet();
        for (int i = 0; i < buffer.capacity(); i += 3) {
            if (((buffer.get(i) & 255) << 16 | (buffer.get(i + 1) & 255) << 8 | buffer.get(i + 2) & 255) == (rgb & 0xFFFFFF)) {
                found.set(i / 3);
            }
        }
        return found;
    }

    protected static void ticks(int count) {
        for (int i = 0; i < count; i++) {
            mc.runTick();
        }
    }
}
