package ixdaren.initclt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hack.implementation.combat.Aura;
import ixdaren.initclt.util.math.MathUtil;
import ixdaren.initclt.util.misc.ClickUtil;

import java.util.Arrays;
import java.util.List;

import net.minecraft.client.entity.EntityOtherPlayerMP;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemPotion;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.network.Packet;
import net.minecraft.network.play.client.C00PacketKeepAlive;
import net.minecraft.network.play.client.C02PacketUseEntity;
import net.minecraft.network.play.client.C03PacketPlayer;
import net.minecraft.network.play.client.C08PacketPlayerBlockPlacement;
import net.minecraft.network.play.server.S00PacketKeepAlive;
import net.minecraft.util.BlockPos;

import org.junit.Test;

public class CombatMovementModulesTest extends ModuleTest {
    @Test
    public void auraAttacksTheNearestButSparesFriends() {
        EntityOtherPlayerMP friend = otherPlayer("Friend", 1.5, 0.5);
        EntityOtherPlayerMP enemy = otherPlayer("Enemy", 0.5, 3.0);
        Client.INSTANCE.getFriends().add("friend");
        enable("Aura");
        for (int i = 0; i < 20 && sentOf(C02PacketUseEntity.class) == 0; i++) {
            ticks(1);
            sleep(20);
        }
        assertSame(enemy, Aura.target);
        assertTrue(sentOf(C02PacketUseEntity.class) > 0);
        assertTrue(enemy.getHealth() < 20);
        assertEquals(20, friend.getHealth(), 0);
        module("Aura").toggleModule();
        assertNull(Aura.target);
    }

    @Test
    public void clickDelayStaysBetweenTheCpsBounds() {
        for (int i = 0; i < 200; i++) {
            long delay = ClickUtil.randomClickDelay(8, 20);
            assertTrue(delay >= 1000 / 20 && delay <= 1000 / 8);
        }
    }

    @Test
    public void standardDeviationAveragesOverTheCount() {
        assertEquals(2.0, MathUtil.getStandardDeviation(Arrays.asList(2, 4, 4, 4, 5, 5, 7, 9)), 1e-9);
    }

    @Test
    public void autoPotLooksDownThenThrowsAHealingPotionWhenLow() {
        mc.thePlayer.setHealth(5);
        mc.thePlayer.inventory.mainInventory[3] = new ItemStack(new ItemPotion(), 1, 16384 | ItemPotion.HEALING);
        setNumber(enable("AutoPot"), "Cooldown", 0);
        ticks(1);
        assertEquals(0, sentOf(C08PacketPlayerBlockPlacement.class));
        ticks(1);
        assertEquals(9, mc.thePlayer.getHealth(), 0);
        List<Packet<?>> sent = sent();
        int use = sent.size() - 1;
        while (!(sent.get(use) instanceof C08PacketPlayerBlockPlacement)) {
            use--;
        }
        int look = use;
        while (!(sent.get(look) instanceof C03PacketPlayer)) {
            look--;
        }
        assertEquals(90, ((C03PacketPlayer) sent.get(look)).getPitch(), 0);
        assertNull(mc.thePlayer.inventory.mainInventory[3]);
        assertEquals(0, mc.thePlayer.inventory.currentItem);
    }

    @Test
    public void targetStrafeSteersAroundAurasTarget() {
        otherPlayer("Enemy", 0.5, 3.0);
        enable("Aura");
        enable("TargetStrafe");
        mc.gameSettings.keyBindForward.setKeyPressed(true);
        ticks(3);
        assertNotNull(EntityPlayer.movementYaw);
        module("TargetStrafe").toggleModule();
        assertNull(EntityPlayer.movementYaw);
    }

    @Test
    public void autoPingHoldsKeepAlivesUntilOff() {
        enable("AutoPing");
        mc.getNetHandler().getNetworkManager().channelRead0(new S00PacketKeepAlive(7));
        ticks(1);
        assertEquals(0, sentOf(C00PacketKeepAlive.class));
        module("AutoPing").toggleModule();
        assertEquals(7, ((C00PacketKeepAlive) sent().get(sent().size() - 1)).getKey());
    }

    @Test
    public void autoRunWalksForward() {
        enable("AutoRun");
        ticks(20);
        assertTrue(mc.thePlayer.posZ > 2);
        module("AutoRun").toggleModule();
        assertFalse(mc.gameSettings.keyBindForward.isKeyDown());
    }

    @Test
    public void blinkHoldsMovementPacketsAndSendsThemInOrder() {
        long before = sentOf(C03PacketPlayer.class);
        enable("Blink");
        ticks(5);
        assertEquals(before, sentOf(C03PacketPlayer.class));
        module("Blink").toggleModule();
        assertEquals(before + 5, sentOf(C03PacketPlayer.class));
    }

    private double walkOverAnEdge(boolean eagle) {
        modulesOff();
        freshWorld();
        for (int x = -1; x <= 1; x++) {
            for (int z = 2; z <= 8; z++) {
                mc.theWorld.setBlockToAir(new BlockPos(x, 3, z));
            }
        }
        if (eagle) {
            enable("Eagle");
        }
        mc.gameSettings.keyBindForward.setKeyPressed(true);
        ticks(20);
        return mc.thePlayer.posY;
    }

    @Test
    public void eagleKeepsThePlayerOnTheEdge() {
        assertEquals(4.0, walkOverAnEdge(true), 1e-9);
        assertTrue(mc.thePlayer.movementInput.sneak);
        assertTrue(walkOverAnEdge(false) < 4.0);
    }

    @Test
    public void flyHoldsThePlayerInTheAir() {
        mc.thePlayer.setPosition(0.5, 10.0, 0.5);
        setNumber(enable("Fly"), "Speed", 1.0);
        ticks(10);
        assertEquals(10.0, mc.thePlayer.posY, 1e-6);
        mc.gameSettings.keyBindJump.setKeyPressed(true);
        ticks(1);
        assertEquals(11.0, mc.thePlayer.posY, 1e-6);
    }

    @Test
    public void highJumpJumpsHigher() {
        enable("HighJump");
        mc.gameSettings.keyBindJump.setKeyPressed(true);
        double top = 0;
        for (int i = 0; i < 15; i++) {
            ticks(1);
            top = Math.max(top, mc.thePlayer.posY);
        }
        assertTrue(top > 4.0 + 1.3);
    }

    private double walkWhileUsingItem(boolean noSlow) {
        modulesOff();
        freshWorld();
        if (noSlow) {
            enable("NoSlow");
        }
        mc.thePlayer.inventory.mainInventory[0] = new ItemStack(new ItemSword("sword", 7), 1);
        mc.gameSettings.keyBindUseItem.setKeyPressed(true);
        mc.rightClickMouse();
        mc.gameSettings.keyBindForward.setKeyPressed(true);
        ticks(10);
        assertTrue(mc.thePlayer.isBlocking());
        return mc.thePlayer.posZ - 0.5;
    }

    @Test
    public void noSlowKeepsSpeedWhileBlockingAndTheUseKeyStopsIt() {
        assertTrue(walkWhileUsingItem(true) > walkWhileUsingItem(false) * 3);
        mc.gameSettings.keyBindUseItem.setKeyPressed(false);
        ticks(1);
        assertFalse(mc.thePlayer.isUsingItem());
    }

    private double walkIntoWall(boolean phase) {
        modulesOff();
        freshWorld();
        for (int y = 4; y <= 6; y++) {
            mc.theWorld.setBlockState(new BlockPos(0, y, 2), Blocks.stone.getDefaultState());
        }
        if (phase) {
            enable("Phase");
        }
        mc.gameSettings.keyBindForward.setKeyPressed(true);
        ticks(40);
        return mc.thePlayer.posZ;
    }

    @Test
    public void phaseWalksThroughWalls() {
        assertTrue(walkIntoWall(false) < 2);
        assertTrue(walkIntoWall(true) > 3);
    }

    @Test
    public void speedKeepsItsHorizontalSpeed() {
        Hack speed = enable("Speed");
        setNumber(speed, "Speed", 0.5);
        mc.gameSettings.keyBindForward.setKeyPressed(true);
        ticks(10);
        assertTrue(Math.hypot(mc.thePlayer.motionX, mc.thePlayer.motionZ) > 0.4);
    }
}
