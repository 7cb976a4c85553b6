/*
 * Fetches a player's cape image into the Minecraft texture manager and points the player at it.
 * The static initialiser fills ints before strings, because initStrings sizes and indexes its
 * array through ints. downloadCape builds a URL and a resource location from those strings and the
 * player's name. If a finished download already sits under that location, it reuses that download.
 * Otherwise it registers a ThreadDownloadImageData whose buffer passes the image through parseCape
 * and whose callback assigns the cape location once the image is available.
 */
package optifine;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.renderer.IImageBuffer;
import net.minecraft.client.renderer.ImageBufferDownload;
import net.minecraft.client.renderer.ThreadDownloadImageData;
import net.minecraft.client.renderer.texture.ITextureObject;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.util.ResourceLocation;

import org.apache.commons.io.FilenameUtils;

public class CapeUtils
{
    private static String[] strings;
    private static int[] ints;

    static {
        initInts();
        initStrings();
    }

    /**
     * As downloadCape uses them, entries 0 and 1 surround the username to form the URL, and entry
     * 2 prefixes the texture name.
     */
    private static void initStrings() {
        CapeUtils.strings = new String[CapeUtils.ints[5]];
        CapeUtils.strings[CapeUtils.ints[0]] = decryptDes("", "");
        CapeUtils.strings[CapeUtils.ints[1]] = decryptDes("", "");
        CapeUtils.strings[CapeUtils.ints[2]] = decodeXor("", "");
    }
    
    /**
     * Starts from an ints[3] by ints[4] canvas and multiplies both sides by the same factor until
     * each is at least the source's size. The canvas keeps its proportions, and the source is
     * drawn unscaled at the top-left corner.
     */
    public static BufferedImage parseCape(final BufferedImage image) {
        int i = CapeUtils.ints[3];
        int j = CapeUtils.ints[4];
        final int k = image.getWidth();
        int l = image.getHeight();
        "".length();
        if (" ".length() > "   ".length()) {
            return null;
        }
        while (!isAtLeast(i, k) || !isAtLeast(j, l)) {
            i *= CapeUtils.ints[2];
            j *= CapeUtils.ints[2];
        }
        final BufferedImage bufferedimage = new BufferedImage(i, j, CapeUtils.ints[2]);
        final Graphics graphics = bufferedimage.getGraphics();
        graphics.drawImage(image, CapeUtils.ints[0], CapeUtils.ints[0], null);
        "".length();
        graphics.dispose();
        return bufferedimage;
    }

    private static boolean isAtLeast(final int a, final int b) {
        return a >= b;
    }

    private static boolean isBelow(final int a, final int b) {
        return a < b;
    }

    private static void initInts() {
        (CapeUtils.ints = new int[7])[0] = (0x71 ^ 0x78) & ~(0x1A ^ 0x17);
        CapeUtils.ints[1] = " ".length();
        CapeUtils.ints[2] = "  ".length();
        CapeUtils.ints[3] = 0x6a ^ 0x2a;
        CapeUtils.ints[4] = 0x3b ^ 0x1b;
        CapeUtils.ints[5] = "   ".length();
        CapeUtils.ints[6] = 0x31 ^ 0x39;
    }

    /**
     * The key bytes are a digest of the key text, cut or zero-padded to ints[6] bytes by
     * Arrays.copyOf. The input is Base64-decoded before the cipher runs. Any failure is printed
     * and returns null, which then becomes that entry of strings.
     */
    private static String decryptDes(final String s, final String key) {
        try {
            final SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), CapeUtils.ints[6]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(CapeUtils.ints[2], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static boolean isNotNull(final Object obj) {
        return obj != null;
    }

    /**
     * After Base64 decoding, each character is XORed with the key characters in turn, wrapping
     * through j % keys.length. With the key "ab", characters 0, 1 and 2 use a, b and a.
     */
    private static String decodeXor(final String encoded, final String key) {
        final String decoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder result = new StringBuilder();
        final char[] keys = key.toCharArray();
        int j = CapeUtils.ints[0];
        for (final char c : decoded.toCharArray()) {
            result.append((char)(c ^ keys[j % keys.length]));
            "".length();
            ++j;
            "".length();
            if (((0x11 ^ 0x29) & ~(0 ^ 0x38)) != ((0x43 ^ 0x58) & ~(0x52 ^ 0x49))) {
                return null;
            }
        }
        return String.valueOf(result);
    }

    private static boolean isNonZero(final int value) {
        return value != 0;
    }

    public static void downloadCape(final AbstractClientPlayer player) {
        final String username = player.getNameClear();
        // Skips players whose clear name is null or empty, so no URL is built without a name.
        if (isNotNull(username) && isZero(username.isEmpty() ? 1 : 0)) {
            final String capeUrl = String.valueOf(new StringBuilder(CapeUtils.strings[CapeUtils.ints[0]]).append(username).append(CapeUtils.strings[CapeUtils.ints[1]]));
            // getBaseName drops the URL's path and extension, so the texture key uses only the
            // file's base name.
            final String capeName = FilenameUtils.getBaseName(capeUrl);
            final ResourceLocation resourcelocation = new ResourceLocation(String.valueOf(new StringBuilder(CapeUtils.strings[CapeUtils.ints[2]]).append(capeName)));
            final TextureManager texturemanager = Minecraft.getMinecraft().getTextureManager();
            final ITextureObject itextureobject = texturemanager.getTexture(resourcelocation);
            // A non-null imageFound means an earlier download of this texture has finished. Only
            // true assigns the cape, but in either case the method returns without starting a new
            // download.
            if (isNotNull(itextureobject) && isNonZero((itextureobject instanceof ThreadDownloadImageData) ? 1 : 0)) {
                final ThreadDownloadImageData threaddownloadimagedata = (ThreadDownloadImageData)itextureobject;
                if (isNotNull(threaddownloadimagedata.imageFound)) {
                    if (isNonZero(threaddownloadimagedata.imageFound ? 1 : 0)) {
                        player.setLocationOfCape(resourcelocation);
                    }
                    return;
                }
            }
            // Every downloaded image is resized through parseCape. The cape location is set only
            // in skinAvailable, so the player is pointed at the texture once the image exists.
            final IImageBuffer iimagebuffer = new IImageBuffer() {
                ImageBufferDownload ibd = new ImageBufferDownload();
                
                @Override
                public BufferedImage parseUserSkin(final BufferedImage image) {
                    return parseCape(image);
                }
                
                @Override
                public void skinAvailable() {
                    player.setLocationOfCape(resourcelocation);
                }
            };
            final ThreadDownloadImageData capeDownload = new ThreadDownloadImageData(null, capeUrl, null, iimagebuffer);
            capeDownload.pipeline = (CapeUtils.ints[1] != 0);
            // Registering under resourcelocation lets later calls for the same player find this
            // download in the texture-manager lookup above.
            texturemanager.loadTexture(resourcelocation, capeDownload);
            "".length();
        }
    }

    private static boolean isZero(final int value) {
        return value == 0;
    }
}
