package ixdaren.initclt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ixdaren.initclt.event.implementation.motion.PostMotionEvent;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hack.ModuleInfo;
import ixdaren.initclt.setting.impl.BooleanSetting;

import java.util.List;

import net.minecraft.client.gui.GuiChat;
import net.minecraft.client.gui.inventory.GuiInventory;
import net.minecraft.network.Packet;
import net.minecraft.network.play.client.C01PacketChatMessage;
import net.minecraft.network.play.client.C0DPacketCloseWindow;

import org.junit.Before;
import org.junit.Test;
import org.lwjgl.input.Keyboard;

public class InGameTest extends GameTest {
    @Before
    public void join() {
        joinWorld();
    }

    private static Packet<?> lastSent() {
        List<Packet<?>> sent = mc.getNetHandler().getNetworkManager().getSentPackets();
        return sent.get(sent.size() - 1);
    }

    @Test
    public void playerFallsToTheGroundAndStands() {
        ticks(60);
        assertTrue(mc.thePlayer.onGround);
        assertEquals(4.0, mc.thePlayer.posY, 1e-6);
    }

    /** How many pixels of the theme colour the last frame has in the window's columns [x0, x1) and its top rows [0, y1). */
    private static long themePixels(int x0, int x1, int y1) {
        return pixels(Client.CLIENT_THEME_COLOR).stream()
                .filter(i -> i % mc.displayWidth >= x0 && i % mc.displayWidth < x1 && i / mc.displayWidth >= mc.displayHeight - y1).count();
    }

    @Test
    public void boundKeyTogglesItsModuleIntoTheHud() {
        Hack health = Client.INSTANCE.getModuleManager().getModule("Health");
        health.setKeyBind(Keyboard.KEY_H);
        mc.renderFrame(0);
        long rows = themePixels(mc.displayWidth * 3 / 4, mc.displayWidth, mc.displayHeight);
        mc.onKeyPressed(Keyboard.KEY_H);
        assertTrue(health.isEnabled());
        assertTrue(Client.INSTANCE.getModuleManager().getEnabledModules().contains(health));
        mc.renderFrame(0);
        assertTrue(themePixels(0, 100, 40) > 20);
        assertTrue(themePixels(mc.displayWidth * 3 / 4, mc.displayWidth, mc.displayHeight) > rows + 20);
        mc.onKeyPressed(Keyboard.KEY_H);
        assertFalse(Client.INSTANCE.getModuleManager().getEnabledModules().contains(health));
    }

    @ModuleInfo(name = "PostMotionProbe", description = "", category = Category.MISC)
    public static class PostMotionProbe extends Hack {
        int calls;

        @Override
        public void onPostMotion(PostMotionEvent event) {
            calls++;
        }
    }

    @Test
    public void enabledModulesHearPostMotionWhileThePlayerLives() {
        PostMotionProbe probe = new PostMotionProbe();
        Client.INSTANCE.getModuleManager().getModuleList().add(probe);
        probe.toggleModule();
        ticks(1);
        Client.INSTANCE.getModuleManager().getModuleList().remove(probe);
        assertEquals(1, probe.calls);
    }

    @Test
    public void chatLineTypedIsSent() {
        mc.displayGuiScreen(new GuiChat());
        for (char c : "hello".toCharArray()) {
            mc.currentScreen.dispatchKey(c, 0);
        }
        mc.currentScreen.dispatchKey('\r', Keyboard.KEY_RETURN);
        assertEquals("hello", ((C01PacketChatMessage) lastSent()).getMessage());
    }

    @Test
    public void cancelledSendKeepsPacketOut() {
        List<Packet<?>> sent = mc.getNetHandler().getNetworkManager().getSentPackets();
        Hack invMove = Client.INSTANCE.getModuleManager().getModule("InvMove");
        for (Object setting : invMove.getSettings()) {
            if (setting instanceof BooleanSetting) {
                ((BooleanSetting) setting).setEnabled(true);
            }
        }
        mc.displayGuiScreen(new GuiInventory(mc.thePlayer));
        mc.displayGuiScreen(null);
        assertTrue(lastSent() instanceof C0DPacketCloseWindow);
        int count = sent.size();
        invMove.toggleModule();
        mc.displayGuiScreen(new GuiInventory(mc.thePlayer));
        mc.displayGuiScreen(null);
        invMove.toggleModule();
        assertEquals(count, sent.size());
    }
}
