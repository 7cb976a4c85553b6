package ixdaren.initclt.hack.implementation.render;

import ixdaren.initclt.Client;
import ixdaren.initclt.event.implementation.render.Render3DEvent;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hack.ModuleInfo;
import ixdaren.initclt.setting.impl.ModeSetting;
import ixdaren.initclt.util.render.RenderUtil;

import java.awt.Color;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.tileentity.TileEntityEnderChest;

import org.lwjgl.opengl.GL11;

@ModuleInfo(name = "ChestESP", description = "Draw a box around chests", category = Category.RENDER)
public class ChestESP extends Hack {

    // Decrypted setting names and mode values
    private static final String[] STRINGS = new String[4];

    static {
        STRINGS[0] = decryptDigestKey("", "");
        STRINGS[1] = decryptXor("", "");
        STRINGS[2] = decryptDes("", "");
        STRINGS[3] = decryptDes("", "");
    }

    private final ModeSetting mode = new ModeSetting(STRINGS[0], this, STRINGS[1], STRINGS[2]);

    private void render(int index, TileEntity tileEntity) {
        GL11.glPushMatrix();

        RenderManager renderManager = mc.getRenderManager();

        double x = tileEntity.getPos().getX() + 0.5 - renderManager.renderPosX;
        double y = tileEntity.getPos().getY() - renderManager.renderPosY;
        double z = tileEntity.getPos().getZ() + 0.5 - renderManager.renderPosZ;

        GL11.glTranslated(x, y, z);
        GL11.glRotated(-renderManager.playerViewY, 0.0, 1.0, 0.0);
        GL11.glRotated(renderManager.playerViewX, mc.gameSettings.thirdPersonView == 2 ? -1.0 : 1.0, 0.0, 0.0);

        float scale = 0.01f;
        GL11.glScalef(-scale, -scale, scale);

        final Color chestColor = new Color(Client.CLIENT_THEME_COLOR);
        float lineLength = 5 * 10f;
        float lineHeight = renderManager.playerViewX * 0.5f;

        RenderUtil.lineNoGl(-lineLength, lineHeight,
                lineLength, lineHeight,
                chestColor);

        RenderUtil.lineNoGl(-lineLength, lineHeight + -lineLength * 1.9f,
                -lineLength, lineHeight,
                chestColor);

        RenderUtil.lineNoGl(-lineLength, lineHeight + -lineLength * 1.9f,
                lineLength, lineHeight + -lineLength * 1.9f,
                chestColor);

        RenderUtil.lineNoGl(lineLength, lineHeight + -lineLength * 1.9f,
                lineLength, lineHeight,
                chestColor);


        GL11.glPopMatrix();
    }

    @Override
    public void onRender3DEvent(Render3DEvent event) {
        String currentMode = mode.getMode();
        // String switch on the selected mode, matched by hash then by equality
        switch (currentMode.hashCode()) {
            case 1618: {
                if (!currentMode.equals(STRINGS[3]))
                    break;
                GL11.glPushAttrib(GL11.GL_ENABLE_BIT);
                GL11.glPushMatrix();
                int tileEntityIndex = 0;
                for (final TileEntity tileEntity : mc.theWorld.loadedTileEntityList) {
                    if (!(tileEntity instanceof TileEntityChest || tileEntity instanceof TileEntityEnderChest))
                        continue;

                    render(tileEntityIndex, tileEntity);
                    tileEntityIndex++;
                }
                GL11.glPopMatrix();
                GL11.glPopAttrib();
                break;
            }
            default:
                break;
        }
    }

    private static String decryptDigestKey(String encoded, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static String decryptDes(String encoded, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static String decryptXor(String encoded, String key) {
        encoded = new String(Base64.getDecoder()
                .decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        for (char c : encoded.toCharArray()) {
            builder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(builder);
    }
}
