package ixdaren.initclt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ixdaren.initclt.command.CommandManager;
import ixdaren.initclt.hud.GuiSetupClient;
import ixdaren.initclt.util.misc.FileUtil;

import org.junit.Test;
import org.lwjgl.opengl.Display;

public class StartTest extends GameTest {
    @Test
    public void startLoadsTheClientAndShowsTheFirstRunScreen() {
        assertTrue(Display.getTitle().startsWith(Client.CLIENT_NAME));
        assertTrue(Display.getTitle().endsWith(Client.AUTHOR));
        assertEquals(33, Client.INSTANCE.getModuleManager().getModuleList().size());
        assertEquals(9, CommandManager.COMMANDS.length);
        assertTrue(FileUtil.clientDirectoryExists());
        // GuiCMenu is shown first; on a first run (no colour file) it opens the setup screen.
        assertTrue(firstScreen instanceof GuiSetupClient);
    }
}
