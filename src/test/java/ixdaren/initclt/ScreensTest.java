package ixdaren.initclt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import ixdaren.initclt.alt.AltManager;
import ixdaren.initclt.alt.GuiAltLogin;
import ixdaren.initclt.alt.GuiAltManager;
import ixdaren.initclt.font.CustomFont;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hud.GuiSetupClient;
import ixdaren.initclt.hud.clickgui.ClickGUI;
import ixdaren.initclt.setting.impl.NumberSetting;
import ixdaren.initclt.util.misc.FileUtil;

import java.awt.Color;
import java.nio.ByteBuffer;

import net.minecraft.client.gui.ScaledResolution;

import org.junit.Test;
import org.lwjgl.BufferUtils;
import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

public class ScreensTest extends ModuleTest {
    @Test
    public void setupSwatchSetsAndSavesTheThemeColour() {
        int before = Client.CLIENT_THEME_COLOR;
        mc.loadWorld(null);
        mc.displayGuiScreen(new GuiSetupClient());
        int height = new ScaledResolution(mc).getScaledHeight();
        mc.currentScreen.dispatchMouseClick(5, height - 20 + 5, 0);
        assertEquals(Color.red.getRGB(), Client.CLIENT_THEME_COLOR);
        assertEquals(String.valueOf(Color.red.getRGB()), FileUtil.loadFile("color"));
        Client.CLIENT_THEME_COLOR = before;
    }

    private static void login(String name) throws Exception {
        mc.displayGuiScreen(new GuiAltManager());
        mc.currentScreen.dispatchMouseClick(mc.currentScreen.width / 2 - 100 + 5, mc.currentScreen.height - 52 + 5, 0);
        assertTrue(mc.currentScreen instanceof GuiAltLogin);
        for (char c : name.toCharArray()) {
            mc.currentScreen.dispatchKey(c, 0);
        }
        mc.currentScreen.dispatchKey('\r', Keyboard.KEY_RETURN);
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if ("Alt Login Thread".equals(thread.getName())) {
                thread.join();
            }
        }
    }

    @Test
    public void offlineLoginRenamesTheSessionAndListsEachAltOnce() throws Exception {
        login("Alt_1");
        login("Second");
        login("Alt_1");
        assertEquals("Alt_1", mc.getSession().getUsername());
        assertEquals(2, AltManager.registry.size());
        assertSame(AltManager.registry.get(0), AltManager.lastAlt);
    }

    @Test
    public void clickGuiTogglesModulesAndDragsSliders() {
        mc.onKeyPressed(Keyboard.KEY_RSHIFT);
        ClickGUI gui = (ClickGUI) mc.currentScreen;
        gui.drawScreen(0, 0, 0);
        ScaledResolution resolution = new ScaledResolution(mc);
        int x = resolution.getScaledWidth() / 2 - 160;
        int y = resolution.getScaledHeight() / 2 - 130;
        gui.dispatchMouseClick(x + 10, y + 16 * 2 + 8, 0);
        ticks(1);
        gui.drawScreen(0, 0, 0);
        Hack fly = module("Fly");
        gui.dispatchMouseClick(x + 63 + 20, y + 16 + 10, 0);
        assertTrue(fly.isEnabled());
        assertTrue(Client.INSTANCE.getModuleManager().getEnabledModules().contains(fly));
        gui.dispatchMouseClick(x + 63 + 20, y + 16 + 10, 1);
        assertTrue(fly.expanded);
        gui.drawScreen(0, 0, 0);
        gui.dispatchMouseClick(x + 63 + 12, y + 32 + 5, 0);
        NumberSetting speed = (NumberSetting) fly.getSettings().get(0);
        float sliderX = x + 63 + 9 + 5 + CustomFont.getWidth(speed.getName());
        gui.drawScreen((int) sliderX + 100, 0, 0);
        assertEquals(speed.getMaximum(), speed.getValue(), 1e-6);
        fly.expanded = false;
    }

    @Test
    public void ttfFontDrawsAndMeasuresText() {
        mc.renderFrame(0);
        GL11.glClear(GL11.GL_COLOR_BUFFER_BIT);
        CustomFont.drawString("initclt", 10, 10, 0xFFFFFFFF);
        ByteBuffer buffer = BufferUtils.createByteBuffer(mc.displayWidth * mc.displayHeight * 3);
        GL11.glPixelStorei(GL11.GL_PACK_ALIGNMENT, 1);
        GL11.glReadPixels(0, 0, mc.displayWidth, mc.displayHeight, GL11.GL_RGB, GL11.GL_UNSIGNED_BYTE, buffer);
        int white = 0;
        for (int i = 0; i < buffer.capacity(); i += 3) {
            if (buffer.get(i) == -1 && buffer.get(i + 1) == -1 && buffer.get(i + 2) == -1) {
                white++;
            }
        }
        assertTrue(white > 20);
        assertTrue(CustomFont.getWidth("initclt initclt") > CustomFont.getWidth("initclt") * 1.5);
    }
}
