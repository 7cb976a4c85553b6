package ixdaren.initclt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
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
import java.awt.Robot;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.ScaledResolution;

import org.junit.Test;
import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.GL11;

import util.minecraft.gui.Screen;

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
    public void clickGuiTogglesModulesDragsSlidersAndScrollsEachTick() throws Exception {
        mc.onKeyPressed(Keyboard.KEY_RSHIFT);
        ClickGUI gui = (ClickGUI) mc.currentScreen;
        gui.drawScreen(0, 0, 0);
        ScaledResolution resolution = new ScaledResolution(mc);
        int x = resolution.getScaledWidth() / 2 - 160;
        int y = resolution.getScaledHeight() / 2 - 130;
        gui.dispatchMouseClick(x + 10, y + 16 * 2 + 8, 0);
        ticks(1);
        gui.drawScreen(0, 0, 0);
        gui.dispatchMouseClick(x + 63 + 20, y + 16 + 10 + 25 * 8, 1);
        assertTrue(module("Speed").expanded);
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
        float top = ClickGUI.firstModulePosition;
        Robot robot = new Robot();
        robot.mouseMove(Display.getX() + mc.displayWidth / 2, Display.getY() + mc.displayHeight / 2);
        robot.mouseWheel(-5);
        for (int i = 0; i < 20 && ClickGUI.firstModulePosition == top; i++) {
            Thread.sleep(20);
            Display.processMessages();
            ticks(1);
            gui.drawScreen(0, 0, 0);
        }
        assertNotEquals(top, ClickGUI.firstModulePosition, 0);
        fly.expanded = false;
        module("Speed").expanded = false;
    }

    @Test
    public void ttfFontDrawsAndMeasuresText() {
        mc.renderFrame(0);
        GL11.glClear(GL11.GL_COLOR_BUFFER_BIT);
        CustomFont.drawString("initclt", 10, 10, 0xFFFFFFFF);
        assertTrue(pixels(0xFFFFFF).cardinality() > 20);
        assertTrue(CustomFont.getWidth("initclt initclt") > CustomFont.getWidth("initclt") * 1.5);
    }

    @Test
    public void screenHelpersDrawTheBoxOverItsShadowAndCentreText() {
        mc.renderFrame(0);
        GL11.glClear(GL11.GL_COLOR_BUFFER_BIT);
        Screen.drawRectWithShadow(20, 20, 60, 60, 0xFF20C040);
        assertTrue(pixels(0x20C040).cardinality() > 100);
        float[] at = new float[2];
        Screen.changeRenderer(new FontRenderer() {
            @Override
            public int drawString(String text, float x, float y, int color, boolean dropShadow) {
                at[0] = x;
                at[1] = y;
                return 0;
            }
        });
        Screen.drawString("abcd", 0, 0, 100, 20, 0, false);
        assertEquals(50 - 12, at[0], 0);
        assertEquals(10 - 4, at[1], 0);
    }
}
