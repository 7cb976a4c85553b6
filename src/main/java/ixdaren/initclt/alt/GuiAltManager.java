package ixdaren.initclt.alt;

import ixdaren.initclt.Client;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;

/** Lists the alts logged in with so far and opens the login. */
public class GuiAltManager extends GuiScreen {
    @Override
    public void initGui() {
        buttonList.add(new GuiButton(0, width / 2 - 100, height - 52, "Direct Login"));
        buttonList.add(new GuiButton(1, width / 2 - 100, height - 28, "Back"));
    }

    @Override
    protected void actionPerformed(GuiButton button) {
        if (button.id == 0) {
            mc.displayGuiScreen(new GuiAltLogin(this));
        } else if (button.id == 1) {
            mc.displayGuiScreen(null);
        }
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        drawDefaultBackground();
        drawCenteredString(fontRendererObj, "Alts (" + Client.altManager.getRegistry().size() + ")", width / 2, 10, 0xFFFFFF);
        int y = 30;
        for (Alt alt : Client.altManager.getRegistry()) {
            drawCenteredString(fontRendererObj, alt.getUsername(), width / 2, y, alt == AltManager.lastAlt ? 0x55FF55 : 0xFFFFFF);
            y += 12;
        }
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
