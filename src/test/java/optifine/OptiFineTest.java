package optifine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import ixdaren.initclt.ModuleTest;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiVideoSettings;
import net.minecraft.client.gui.GuiYesNo;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.init.Blocks;

import org.junit.Test;
import org.lwjgl.input.Keyboard;

public class OptiFineTest extends ModuleTest {
    @SuppressWarnings("unchecked")
    private static GuiButton button(int id) throws Exception {
        Field field = GuiScreen.class.getDeclaredField("buttonList");
        field.setAccessible(true);
        for (GuiButton button : (List<GuiButton>) field.get(mc.currentScreen)) {
            if (button.id == id) {
                return button;
            }
        }
        throw new AssertionError("no button " + id);
    }

    private static void click(int id) throws Exception {
        GuiButton button = button(id);
        mc.currentScreen.dispatchMouseClick(button.xPosition + 2, button.yPosition + 2, 0);
    }

    @Test
    public void videoSettingsFromThePauseMenuOpenEachScreenAndDoneSavesTheOption() throws Exception {
        mc.onKeyPressed(Keyboard.KEY_ESCAPE);
        click(0);
        click(101);
        GuiScreen video = mc.currentScreen;
        Class<?>[] screens = {GuiDetailSettingsOF.class, GuiQualitySettingsOF.class, GuiAnimationSettingsOF.class, GuiOtherSettingsOF.class, GuiPerformanceSettingsOF.class};
        int[] ids = {201, 202, 211, 222, 212};
        for (int i = 0; i < ids.length; i++) {
            mc.displayGuiScreen(video);
            click(ids[i]);
            assertEquals(screens[i], mc.currentScreen.getClass());
            mc.currentScreen.drawScreen(0, 0, 0);
        }
        int smoothFps = GameSettings.Options.SMOOTH_FPS.ordinal();
        float before = mc.gameSettings.getOptionFloatValue(GameSettings.Options.SMOOTH_FPS);
        String label = button(smoothFps).displayString;
        click(smoothFps);
        assertNotEquals(label, button(smoothFps).displayString);
        click(200);
        assertTrue(mc.currentScreen instanceof GuiVideoSettings);
        GameSettings reread = new GameSettings(mc, gameDir);
        assertEquals(1 - before, reread.getOptionFloatValue(GameSettings.Options.SMOOTH_FPS), 0);
    }

    @Test
    public void otherSettingsResetAsksFirstAndMakesWaterMurkyAgain() throws Exception {
        int murky = Blocks.water.getLightOpacity();
        mc.gameSettings.setOptionValue(GameSettings.Options.SHOW_FPS, 1);
        mc.gameSettings.setOptionValue(GameSettings.Options.CLEAR_WATER, 1);
        mc.displayGuiScreen(new GuiOtherSettingsOF(null, mc.gameSettings));
        click(210);
        assertTrue(mc.currentScreen instanceof GuiYesNo);
        click(0);
        assertEquals(0, mc.gameSettings.getOptionFloatValue(GameSettings.Options.SHOW_FPS), 0);
        assertEquals(murky, Blocks.water.getLightOpacity());
    }

    @Test
    public void savedClearWaterIsAppliedWhenTheWorldLoadsAfterARestart() {
        mc.gameSettings.setOptionValue(GameSettings.Options.CLEAR_WATER, 1);
        mc.gameSettings.saveOptions();
        int clear = Blocks.water.getLightOpacity();
        mc.gameSettings.setOptionValue(GameSettings.Options.CLEAR_WATER, 1);
        mc.gameSettings.loadOptions();
        assertNotEquals(clear, Blocks.water.getLightOpacity());
        mc.loadWorld(new WorldClient());
        assertEquals(clear, Blocks.water.getLightOpacity());
        mc.gameSettings.setOptionValue(GameSettings.Options.CLEAR_WATER, 1);
    }

    @Test
    public void slidersSetFloatOptions() throws Exception {
        mc.displayGuiScreen(new GuiQualitySettingsOF(null, mc.gameSettings));
        GuiButton slider = button(GameSettings.Options.AF_LEVEL.ordinal());
        mc.currentScreen.dispatchMouseClick(slider.xPosition + GuiVideoSettings.getButtonWidth(slider) - 4, slider.yPosition + 5, 0);
        assertEquals(16, mc.gameSettings.getOptionFloatValue(GameSettings.Options.AF_LEVEL), 0);
    }

    @Test
    public void clearWaterMakesWaterLetLightThrough() throws Exception {
        mc.displayGuiScreen(new GuiQualitySettingsOF(null, mc.gameSettings));
        int opacity = Blocks.water.getLightOpacity();
        click(GameSettings.Options.CLEAR_WATER.ordinal());
        assertTrue(mc.gameSettings.ofClearWater);
        assertNotEquals(opacity, Blocks.water.getLightOpacity());
        click(GameSettings.Options.CLEAR_WATER.ordinal());
        assertEquals(opacity, Blocks.water.getLightOpacity());
    }

    @Test
    public void httpGetAndPipelineDownloadReadALocalServer() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/file", exchange -> {
            byte[] body = "content".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/file";
            assertEquals("content", new String(HttpUtils.get(url), StandardCharsets.UTF_8));
            AtomicReference<byte[]> downloaded = new AtomicReference<>();
            FileDownloadThread thread = new FileDownloadThread(url, (u, bytes, e) -> downloaded.set(bytes));
            thread.start();
            thread.join();
            assertEquals("content", new String(downloaded.get(), StandardCharsets.UTF_8));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void dataHelpersParseAndStore() {
        assertArrayEquals(new float[] {1, 2, 3}, Json.parseFloatArray(new JsonParser().parse("[1,2,3]"), 3), 0);
        RangeListInt ranges = new RangeListInt();
        ranges.addRange(new RangeInt(1, 3));
        ranges.addRange(new RangeInt(7, 7));
        assertTrue(ranges.isInRange(2) && ranges.isInRange(7) && !ranges.isInRange(5));
        IntArray array = new IntArray(8);
        array.put(4, 9);
        assertEquals(5, array.getLimit());
        assertEquals(210, new GlVersion(2, 1).toInt());
        assertEquals(3, new ReflectorFields(new ReflectorClass(GameSettings.class), KeyBindingHolder.class, 3).getFieldCount());
        assertNull(new ReflectorFields(new ReflectorClass("optifine.NoSuchClass"), KeyBindingHolder.class, 3).getReflectorField(0));
    }

    /** A type no field has, so no field is found for it. */
    private static final class KeyBindingHolder {
    }
}
