package ixdaren.initclt.hack.implementation.combat;

import ixdaren.initclt.Client;
import ixdaren.initclt.event.implementation.other.StrafeEvent;
import ixdaren.initclt.event.implementation.render.Render3DEvent;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hack.ModuleInfo;
import ixdaren.initclt.setting.impl.BooleanSetting;
import ixdaren.initclt.setting.impl.NumberSetting;
import ixdaren.initclt.util.player.MoveUtil;
import ixdaren.initclt.util.player.PlayerUtil;
import ixdaren.initclt.util.render.RenderUtil;

import java.awt.Color;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.block.BlockAir;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;

import org.lwjgl.opengl.GL11;

@ModuleInfo(name = "TargetStrafe", category = Category.COMBAT, description = "Strafe around your target")
public class TargetStrafe extends Hack {
    private static String[] settingNames;

    static {
        settingNames = new String[3];
        settingNames[0] = xorDecode("", "");
        settingNames[1] = xorDecode("", "");
        settingNames[2] = blowfishDecode("", "iNsuk");
    }

    public final NumberSetting range = new NumberSetting(settingNames[0], this, 3, 1, 6, 0.1);
    public final BooleanSetting thirdPerson = new BooleanSetting(settingNames[1], this, false);
    public final BooleanSetting jumpOnly = new BooleanSetting(settingNames[2], this, false);
    private boolean direction;
    private Entity target;
    private boolean reset;
    private float distance;

    @Override
    protected void onDisable() {
        EntityPlayer.movementYaw = null;
        if (this.reset) {
            this.mc.gameSettings.thirdPersonView = 0;
            this.reset = false;
        }
    }

    @Override
    public void onRender3DEvent(final Render3DEvent event) {
        if (isNull(this.target)) return;
        final Color color = new Color(Client.CLIENT_THEME_COLOR);
        final Color circleColor = new Color(color.getRed(), color.getGreen(), color.getBlue(), 62);
        if (this.mc.gameSettings.keyBindJump.isKeyDown() || !this.jumpOnly.isEnabled()) {
            this.circle(this.target, this.range.getValue() - 0.5, circleColor);
        }
    }

    private void circle(final Entity entity, final double rad, final Color color) {
        GL11.glPushMatrix();
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_LINE_SMOOTH);
        GL11.glEnable(GL11.GL_POINT_SMOOTH);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(770, 771);
        GL11.glHint(3154, 4354);
        GL11.glHint(3155, 4354);
        GL11.glHint(3153, 4354);
        GL11.glDepthMask(false);
        GlStateManager.disableCull();
        GL11.glBegin(5);
        final double x = entity.lastTickPosX + (entity.posX - entity.lastTickPosX) * this.mc.timer.renderPartialTicks - this.mc.getRenderManager().viewerPosX;
        final double y = entity.lastTickPosY + (entity.posY - entity.lastTickPosY) * this.mc.timer.renderPartialTicks - this.mc.getRenderManager().viewerPosY + 0.01;
        final double z = entity.lastTickPosZ + (entity.posZ - entity.lastTickPosZ) * this.mc.timer.renderPartialTicks - this.mc.getRenderManager().viewerPosZ;
        for (int i = 0; i <= 90; ++i) {
            RenderUtil.color(color);
            GL11.glVertex3d(x + rad * Math.cos(i * Math.PI * 2.0 / 45.0), y, z + rad * Math.sin(i * Math.PI * 2.0 / 45.0));
        }
        GL11.glEnd();
        GL11.glDepthMask(true);
        GL11.glEnable(GL11.GL_DEPTH_TEST);
        GlStateManager.enableCull();
        GL11.glDisable(GL11.GL_LINE_SMOOTH);
        GL11.glDisable(GL11.GL_LINE_SMOOTH);
        GL11.glEnable(GL11.GL_POINT_SMOOTH);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glPopMatrix();
        GL11.glColor3f(255.0f, 255.0f, 255.0f);
    }

    @Override
    public void onStrafe(final StrafeEvent event) {
        if (!this.mc.gameSettings.keyBindJump.isKeyDown() && this.jumpOnly.isEnabled()) {
            EntityPlayer.movementYaw = null;
            return;
        }
        final float radius = (float) this.range.getValue();
        this.target = Aura.target;
        if (isNull(this.target)) {
            if (this.reset) {
                this.mc.gameSettings.thirdPersonView = 0;
                this.reset = false;
            }
            EntityPlayer.movementYaw = null;
            return;
        }
        final float yaw = this.getYaw();
        this.distance = this.mc.thePlayer.getDistanceToEntity(this.target);
        if (this.thirdPerson.isEnabled()) {
            this.mc.gameSettings.thirdPersonView = 1;
            this.reset = true;
        }
        final double direction = MoveUtil.getDirection(isNull(EntityPlayer.movementYaw) ? yaw : EntityPlayer.movementYaw);
        final double x = -Math.sin(direction) * MoveUtil.getSpeed() * 5.0;
        final double z = Math.cos(direction) * MoveUtil.getSpeed() * 5.0;
        // Reverse direction when running into a wall or towards an edge
        if (!(PlayerUtil.getBlockRelativeToPlayer(x, 0.0, z) instanceof BlockAir) || PlayerUtil.getBlockRelativeToPlayer(x, -1.0, z) instanceof BlockAir) {
            this.direction = ((this.direction ? 0 : 1) & 0x1) != 0x0;
        }
        if (this.distance > radius) EntityPlayer.movementYaw = yaw;
        else if (this.direction) EntityPlayer.movementYaw = yaw + 78.0f + (this.distance - radius) * 2.0f;
        else EntityPlayer.movementYaw = yaw - 78.0f - (this.distance - radius) * 2.0f;
    }

    private float getYaw() {
        final double difX = this.target.posX - (this.target.lastTickPosX - this.target.posX) - this.mc.thePlayer.posX;
        final double difZ = this.target.posZ - (this.target.lastTickPosZ - this.target.posZ) - this.mc.thePlayer.posZ;
        return (float)(Math.toDegrees(Math.atan2(difZ, difX)) - 90.0);
    }

    private static boolean isNull(final Object obj) {
        return obj == null;
    }

    // Base64-decodes the input and XORs it with the repeating key
    private static String xorDecode(String encoded, final String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder builder = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        for (final char c : encoded.toCharArray()) {
            builder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(builder);
    }

    private static String blowfishDecode(final String encoded, final String key) {
        try {
            final SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            final Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (final Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public TargetStrafe() {
    }
}
