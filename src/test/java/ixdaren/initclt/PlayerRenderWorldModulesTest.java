package ixdaren.initclt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hack.implementation.combat.Aura;
import ixdaren.initclt.setting.impl.ModeSetting;

import java.nio.FloatBuffer;
import java.util.BitSet;

import net.minecraft.client.entity.EntityOtherPlayerMP;
import net.minecraft.client.gui.inventory.GuiChest;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.network.play.server.S03PacketTimeUpdate;
import net.minecraft.network.play.server.S12PacketEntityVelocity;
import net.minecraft.network.play.server.S40PacketDisconnect;
import net.minecraft.util.BlockPos;

import org.junit.Test;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

public class PlayerRenderWorldModulesTest extends ModuleTest {
    @Test
    public void fastplaceClearsTheRightClickDelay() {
        mc.rightClickDelayTimer = 4;
        enable("Fastplace");
        ticks(1);
        assertEquals(0, mc.rightClickDelayTimer);
    }

    @Test
    public void invManagerPutsOnArmourAndTakesTheBestSword() {
        mc.thePlayer.inventory.mainInventory[10] = new ItemStack(new ItemArmor("helmet", 0, 2), 1);
        mc.thePlayer.inventory.mainInventory[20] = new ItemStack(new ItemSword("sword", 7), 1);
        setNumber(enable("InvManager"), "Delay", 0);
        ticks(3);
        assertTrue(mc.thePlayer.inventory.armorInventory[3].getItem() instanceof ItemArmor);
        assertTrue(mc.thePlayer.inventory.mainInventory[0].getItem() instanceof ItemSword);
        assertNull(mc.thePlayer.inventory.mainInventory[10]);
    }

    @Test
    public void velocityCancelsKnockBack() {
        S12PacketEntityVelocity knockBack = new S12PacketEntityVelocity(mc.thePlayer.getEntityId(), 0.5, 0.4, 0.5);
        enable("Velocity");
        mc.getNetHandler().getNetworkManager().channelRead0(knockBack);
        assertEquals(0, mc.thePlayer.motionX, 0);
        module("Velocity").toggleModule();
        mc.getNetHandler().getNetworkManager().channelRead0(knockBack);
        assertEquals(0.5, mc.thePlayer.motionX, 1e-3);
    }

    @Test
    public void autoBrightRaisesGammaAndRestoresIt() {
        mc.gameSettings.gammaSetting = 0.3F;
        enable("AutoBright");
        assertEquals(100, mc.gameSettings.gammaSetting, 0);
        module("AutoBright").toggleModule();
        assertEquals(0.3F, mc.gameSettings.gammaSetting, 0);
    }

    @Test
    public void chamsOffsetsPlayersModels() {
        otherPlayer("Other", 0.5, 3);
        GL11.glPolygonOffset(0, 0);
        mc.renderFrame(0);
        assertEquals(0, GL11.glGetFloat(GL11.GL_POLYGON_OFFSET_UNITS), 0);
        enable("Chams");
        mc.renderFrame(0);
        assertEquals(1000000, GL11.glGetFloat(GL11.GL_POLYGON_OFFSET_UNITS), 0);
    }

    @Test
    public void hitColorTintsHurtEntitiesInTheThemeColour() {
        EntityOtherPlayerMP other = otherPlayer("Other", 0.5, 3);
        other.hurtTime = 5;
        enable("HitColor");
        mc.gameSettings.hideGUI = true;
        mc.renderFrame(0);
        FloatBuffer color = BufferUtils.createFloatBuffer(16);
        GL11.glGetFloat(GL11.GL_CURRENT_COLOR, color);
        assertEquals((Client.CLIENT_THEME_COLOR >> 8 & 255) / 255f, color.get(1), 1e-3);
    }

    @Test
    public void healthIsDrawnUnderTheCrosshair() {
        mc.renderFrame(0);
        int before = pixels(0x00FF00).cardinality();
        enable("Health");
        mc.renderFrame(0);
        assertTrue(pixels(0x00FF00).cardinality() > before);
    }

    @Test
    public void noHurtCamStopsTheCameraShake() {
        otherPlayer("Other", 6.5, 8);
        mc.gameSettings.hideGUI = true;
        enable("Tracers");
        mc.renderFrame(0);
        BitSet still = pixels(Client.CLIENT_THEME_COLOR);
        mc.thePlayer.hurtTime = 5;
        mc.renderFrame(0);
        assertNotEquals(still, pixels(Client.CLIENT_THEME_COLOR));
        enable("NoHurtCam");
        mc.renderFrame(0);
        assertEquals(still, pixels(Client.CLIENT_THEME_COLOR));
    }

    @Test
    public void plainEspBoxesPlayersInView() {
        otherPlayer("Other", 0.5, 5);
        mc.gameSettings.hideGUI = true;
        enable("2DESP");
        mc.renderFrame(0);
        assertTrue(pixels(Client.CLIENT_THEME_COLOR).cardinality() > 0);
    }

    @Test
    public void targetHudShowsAurasTargetsHealth() {
        otherPlayer("Enemy", 0.5, 3);
        enable("Aura");
        ticks(1);
        mc.renderFrame(0);
        int before = pixels(Client.CLIENT_THEME_COLOR).cardinality();
        enable("TargetHUD");
        mc.renderFrame(0);
        assertTrue(pixels(Client.CLIENT_THEME_COLOR).cardinality() > before + 100);
        module("Aura").toggleModule();
        assertNull(Aura.target);
    }

    @Test
    public void tracersDrawLinesToPlayers() {
        otherPlayer("Other", 3.5, 8);
        mc.gameSettings.hideGUI = true;
        enable("Tracers");
        mc.renderFrame(0);
        assertTrue(pixels(Client.CLIENT_THEME_COLOR).cardinality() > 20);
        assertEquals(1, GL11.glGetFloat(GL11.GL_LINE_WIDTH), 0);
    }

    @Test
    public void chestStealerEmptiesTheChestAndClosesIt() {
        ItemStack[] chest = new ItemStack[27];
        chest[0] = new ItemStack(new ItemBlock(Blocks.stone), 10);
        chest[5] = new ItemStack(new ItemBlock(Blocks.dirt), 3);
        mc.displayGuiScreen(new GuiChest(mc.thePlayer.inventory, chest));
        setNumber(enable("ChestStealer"), "Delay", 0);
        ticks(3);
        assertNull(chest[0]);
        assertNull(chest[5]);
        assertNull(mc.currentScreen);
    }

    @Test
    public void scaffoldPlacesABlockUnderThePlayer() {
        BlockPos below = new BlockPos(0, 3, 0);
        mc.theWorld.setBlockToAir(below);
        mc.thePlayer.inventory.mainInventory[2] = new ItemStack(new ItemBlock(Blocks.planks), 5);
        enable("Scaffold");
        ticks(1);
        assertEquals(Blocks.planks, mc.theWorld.getBlockState(below).getBlock());
        assertEquals(4, mc.thePlayer.inventory.mainInventory[2].stackSize);
    }

    @Test
    public void timeChangerHoldsTheWorldTime() {
        Hack timeChanger = enable("TimeChanger");
        setNumber(timeChanger, "Time", 6000);
        ticks(3);
        mc.getNetHandler().getNetworkManager().channelRead0(new S03PacketTimeUpdate(100, 100));
        assertEquals(6000, mc.theWorld.getWorldTime());
    }

    @Test
    public void timerSetsTheGameSpeed() {
        setNumber(enable("Timer"), null, 2.5);
        ticks(1);
        assertEquals(2.5F, mc.timer.timerSpeed, 0);
        module("Timer").toggleModule();
        assertEquals(1.0F, mc.timer.timerSpeed, 0);
    }

    @Test
    public void timerBalanceForgetsTheTimeOffAndStartsAgainAfterAKick() {
        Hack timer = module("Timer");
        ModeSetting mode = (ModeSetting) timer.getSettings().get(1);
        mode.setIndex(0);
        setNumber(timer, null, 2.5);
        timer.toggleModule();
        ticks(1);
        timer.toggleModule();
        sleep(1200);
        timer.toggleModule();
        ticks(1);
        assertEquals(1.0F, mc.timer.timerSpeed, 0);
        sleep(1200);
        ticks(1);
        assertEquals(2.5F, mc.timer.timerSpeed, 0);
        mc.getNetHandler().getNetworkManager().channelRead0(new S40PacketDisconnect(null));
        mc.loadWorld(new WorldClient());
        ticks(1);
        assertEquals(1.0F, mc.timer.timerSpeed, 0);
        mode.setIndex(1);
    }
}
