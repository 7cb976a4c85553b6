/*
 * Replaces the in-game overlay so that, after the standard overlay is drawn, the client name and
 * version appear at top left and enabled hacks are listed down the right edge. renderGameOverlay
 * calls the superclass first, then drawName and drawHacks, and skips both while Client.broken is
 * set. drawHacks takes the enabled modules, keeps those that isValid accepts, and orders them with
 * modComparator, widest name first. Every position and colour in the list comes from
 * layoutConstants, which the static initializer fills before the Minecraft instance is stored.
 */
package ixdaren.initclt.hud;

import ixdaren.initclt.Client;
import ixdaren.initclt.MCInstances;
import ixdaren.initclt.hack.Hack;

import java.util.Comparator;
import java.util.Iterator;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiIngame;
import net.minecraft.client.gui.ScaledResolution;

public class IngameGUI extends GuiIngame implements MCInstances {

    /**
     * Index 0 is the starting y (-1), indexes 1 and 3 are the right-side paddings (3 and 2
     * pixels), index 2 is the top offset (10), index 4 is the background colour, and indexes 5 and
     * 6 are the values isValid tests for hidden and shown hacks.
     */
    private static int[] layoutConstants;

    public static float ticksSinceClickgui;
    static Minecraft mc;
    public static float ticks;

    static {
        initLayoutConstants();
        mc = Minecraft.getMinecraft();
        ticks = 0.0f;
        ticksSinceClickgui = 0.0f;
    }

    @Override
    public void renderGameOverlay(float partialTicks) {
        // Drawing the standard overlay first keeps the client text on top of it.
        super.renderGameOverlay(partialTicks);

        // If the client's broken...
        if (isNonZero(Client.broken ? 1 : 0)) {
            return;
        }

        // Good/default behavior
        drawName();
        drawHacks();
    }

    private static boolean isZero(int i) {
        return i == 0;
    }

    private static boolean isNonZero(int i) {
        return i != 0;
    }

    void drawName() {

        // Draw the client's name and version
        fontRendererBold.drawStringWithShadow(Client.CLIENT_NAME, 4.0f, 4.0f, Client.CLIENT_THEME_COLOR);
        // The version starts one pixel past the measured width of the name and two pixels higher,
        // so the two strings never overlap.
        fontRendererBold.drawStringWithShadow(Client.VERSION, fontRendererBold.getWidth(Client.CLIENT_NAME) + 5, 2.0f, Client.CLIENT_THEME_COLOR);
    }

    public IngameGUI(Minecraft mc) {
        super(mc);
    }


    // Render all of the current active hacks
    private void drawHacks() {
        ScaledResolution scaledResolution = new ScaledResolution(mc);
        // Starting at -1 lets the first background box begin at the top of the screen once the
        // offsets below are applied.
        int y = layoutConstants[0];
        Iterator iterator = Client.INSTANCE.getModuleManager().getEnabledModules().stream()
                .filter(this::isValid).sorted(new modComparator()).collect(Collectors.toList()).iterator();
        while (!isZero(iterator.hasNext() ? 1 : 0)) {
            Hack m = (Hack)iterator.next();
            // The background box spans from three pixels left of the name to two pixels from the
            // right edge; its top is y + 10 minus the font height, so with a height of 9 and y =
            // -1 it runs from 0 to 9.
            Gui.drawRect(scaledResolution.getScaledWidth() - layoutConstants[1] - fontRenderer.getWidth(m.getModuleInfo().name()), y + layoutConstants[2] - fontRenderer.getHeight(),
                    scaledResolution.getScaledWidth() - layoutConstants[3], y + fontRenderer.getHeight() + 1.0f,
                    layoutConstants[4]);
            // A two-pixel strip in the theme colour fills the gap between the box and the screen
            // edge.
            Gui.drawRect(scaledResolution.getScaledWidth() - layoutConstants[3], y + layoutConstants[2] - fontRenderer.getHeight(), scaledResolution.getScaledWidth(),
                    y + fontRenderer.getHeight() + 1.0f, Client.CLIENT_THEME_COLOR);
            fontRenderer.drawStringWithShadow(m.getModuleInfo().name(), scaledResolution.getScaledWidth() - layoutConstants[3] - fontRenderer.getWidth(m.getModuleInfo().name()), y, Client.CLIENT_THEME_COLOR);
            // Advancing by the font height makes each box start where the previous one ended: with
            // height 9 the second row has y = 8 and its box covers 9 to 18.
            y = (int)(y + fontRenderer.getHeight());
        }
    }

    private static void initLayoutConstants() {
        layoutConstants = new int[7];
        layoutConstants[0] = -" ".length();
        layoutConstants[1] = "   ".length();
        layoutConstants[2] = 10;
        layoutConstants[3] = "  ".length();
        // Background colour of the module list (ARGB)
        layoutConstants[4] = 0x90000000;
        layoutConstants[5] = 0;
        layoutConstants[6] = " ".length();
    }

    /**
     * Returns true only when isGuiHidden is false: hidden hacks take layoutConstants[5], which is
     * 0, so the masked value is 0, while shown ones take 1, which survives the AND with 1.
     */
    boolean isValid(Hack m) {
        int n;
        if (isNonZero(m.isGuiHidden() ? 1 : 0)) {
            n = layoutConstants[5];
            "".length();
            if (4 == 3) {
                return false;
            }
        } else {
            n = layoutConstants[6];
        }
        return (n & " ".length() & " ".length() & " ".length() & " ".length() & " ".length()) != 0;
    }

    /**
     * Sorts enabled hacks before disabled ones and, among enabled ones, puts the wider name
     * (measured by fontRenderer) first; two disabled hacks or equal widths compare as equal.
     */
    static class modComparator implements Comparator<Hack> {

        private static int[] orderConstants;

        static {
            initOrderConstants();
        }

        private static boolean isZero(int i) {
            return i == 0;
        }

        private static boolean isNonZero(int i) {
            return i != 0;
        }

        private static boolean isPositive(int i) {
            return i > 0;
        }

        private static void initOrderConstants() {
            orderConstants = new int[3];
            orderConstants[0] = " ".length();
            orderConstants[1] = -" ".length();
            orderConstants[2] = 0;
        }

        @Override
        public int compare(Hack a, Hack b) {
            if (isZero(a.isEnabled() ? 1 : 0) && isNonZero(b.isEnabled() ? 1 : 0)) {
                return orderConstants[0];
            }
            if (isZero(b.isEnabled() ? 1 : 0) && isNonZero(a.isEnabled() ? 1 : 0)) {
                return orderConstants[1];
            }
            if (isZero(a.isEnabled() ? 1 : 0) && isZero(b.isEnabled() ? 1 : 0)) {
                return orderConstants[2];
            }
            // A wider a yields -1, so a comes first; for widths 40 and 30, a precedes b.
            if (isPositive(compareFloats(fontRenderer.getWidth(a.getModuleInfo().name()), fontRenderer.getWidth(b.getModuleInfo().name())))) {
                return orderConstants[1];
            }
            if (isPositive(compareFloats(fontRenderer.getWidth(b.getModuleInfo().name()), fontRenderer.getWidth(a.getModuleInfo().name())))) {
                return orderConstants[0];
            }
            return orderConstants[2];
        }

        /**
         * Returns 1, 0 or -1 by plain float comparison; a NaN on either side falls through to -1.
         */
        private static int compareFloats(float float1, float float2) {
            return (float1 > float2) ? 1 : ((float1 == float2) ? 0 : -1);
        }
    }
}
