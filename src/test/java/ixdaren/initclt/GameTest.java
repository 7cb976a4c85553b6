package ixdaren.initclt;

import java.io.File;
import java.nio.file.Files;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.util.Session;

import org.junit.BeforeClass;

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

    protected static void ticks(int count) {
        for (int i = 0; i < count; i++) {
            mc.runTick();
        }
    }
}
