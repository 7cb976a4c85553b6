/*
 * Builds a full-block baked model that shows one sprite on every face, with an optional tint
 * index. The static initializer fills the constants table and then the strings table, which takes
 * its size and index from constants, so the order of those two calls matters. makeModelCube
 * resolves or takes a sprite, bakes one quad per facing through makeBakedQuad and wraps them in a
 * SimpleBakedModel. decryptString supplies the prefix that each face's texture reference starts
 * with.
 */
package optifine;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.BlockFaceUV;
import net.minecraft.client.renderer.block.model.BlockPartFace;
import net.minecraft.client.renderer.block.model.BlockPartRotation;
import net.minecraft.client.renderer.block.model.FaceBakery;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.IBakedModel;
import net.minecraft.client.resources.model.ModelRotation;
import net.minecraft.client.resources.model.SimpleBakedModel;
import net.minecraft.util.EnumFacing;

import org.lwjgl.util.vector.Vector3f;

public class BlockModelUtils
{
    /**
     * Small integer table used throughout as indices, sizes and flags; after initConstants it
     * holds 0, 1, 4, 2, 3, 8.
     */
    private static int[] constants;
    /**
     * One-entry table holding the prefix for each face's texture reference, filled by initStrings.
     */
    private static String[] strings;

    /**
     * initConstants must run first, because initStrings sizes and indexes its array from
     * constants.
     */
    static
    {
        initConstants();
        initStrings();
    }

    private static boolean isAtLeast(int val, int base)
    {
        return val >= base;
    }

    /**
     * Looks the name up in the block texture atlas, then delegates to the sprite overload.
     */
    public static IBakedModel makeModelCube(String textureName, int tintIndex)
    {
        TextureAtlasSprite sprite = Config.getMinecraft().getTextureMapBlocks().getAtlasSprite(textureName);
        return makeModelCube(sprite, tintIndex);
    }

    public static IBakedModel makeModelCube(TextureAtlasSprite sprite, int tintIndex)
    {
        // Stays empty, because every quad goes into a per-face list.
        List generalQuads = new ArrayList();
        EnumFacing[] facings = EnumFacing.values();
        // Gets one single-quad list per facing, added in EnumFacing.values() order, so each list's
        // position matches its facing's ordinal.
        List faceQuads = new ArrayList(facings.length);
        int index = constants[0];
        "".length();
        if (((0x7C ^ 0x67) & ~(0x5E ^ 0x49)) == " ".length()) {
            return null;
        }
        // Runs for index 0 through 5 across the six facings and stops once index reaches the array
        // length.
        while (!isAtLeast(index, facings.length))
        {
            EnumFacing facing = facings[index];
            ArrayList quads = new ArrayList();
            quads.add(makeBakedQuad(facing, sprite, tintIndex));
            "".length();
            faceQuads.add(quads);
            "".length();
            ++index;
        }
        // Both boolean flags are true because constants[1] is 1, and the sprite is also passed as
        // the model's texture.
        IBakedModel model = new SimpleBakedModel(generalQuads, faceQuads, constants[1] != 0, constants[1] != 0, sprite, ItemCameraTransforms.DEFAULT);
        return model;
    }

    private static BakedQuad makeBakedQuad(EnumFacing facing, TextureAtlasSprite sprite, int tintIndex)
    {
        // Corners at 0 and 16 span a whole block in model units.
        Vector3f from = new Vector3f(0.0f, 0.0f, 0.0f);
        Vector3f to = new Vector3f(16.0f, 16.0f, 16.0f);
        // Four UV values, 0, 0, 16, 16, cover the full sprite; their indices come from constants
        // 0, 1, 3 and 4.
        float[] uvs = new float[constants[2]];
        uvs[constants[0]] = 0.0f;
        uvs[constants[1]] = 0.0f;
        uvs[constants[3]] = 16.0f;
        uvs[constants[4]] = 16.0f;
        BlockFaceUV faceUV = new BlockFaceUV(uvs, constants[0]);
        // The texture reference is the stored prefix followed by the facing name, so UP gives the
        // prefix plus "up".
        BlockPartFace partFace = new BlockPartFace(facing, tintIndex, String.valueOf(new StringBuilder(BlockModelUtils.strings[constants[0]]).append(facing.getName())), faceUV);
        ModelRotation rotation = ModelRotation.X0_Y0;
        BlockPartRotation partRotation = null;
        // UV lock is off and shading is on, since constants[0] is 0 and constants[1] is 1.
        int uvLocked = constants[0];
        int shade = constants[1];
        FaceBakery bakery = new FaceBakery();
        BakedQuad quad = bakery.makeBakedQuad(from, to, partFace, sprite, facing, rotation, partRotation, uvLocked != 0, shade != 0);
        return quad;
    }

    private static void initConstants()
    {
        BlockModelUtils.constants = new int[6];
        // Both XOR terms equal 0x62, so masking one by the complement of the other yields 0.
        BlockModelUtils.constants[0] = (0x1f ^ 0x7d) & ~(0xfe ^ 0x9c);
        BlockModelUtils.constants[1] = " ".length();
        // 0x21 ^ 0x25 is 4, the length of the UV array.
        BlockModelUtils.constants[2] = 0x21 ^ 0x25;
        BlockModelUtils.constants[3] = "  ".length();
        BlockModelUtils.constants[4] = "   ".length();
        // 0x66 ^ 0x6e is 8, the key length in bytes that decryptString uses.
        BlockModelUtils.constants[5] = 0x66 ^ 0x6e;
    }

    private static void initStrings()
    {
        BlockModelUtils.strings = new String[BlockModelUtils.constants[1]];
        BlockModelUtils.strings[BlockModelUtils.constants[0]] = decryptString("ddGZk30nE7A=", "YHOqA");
    }

    // Decodes Base64 text and decrypts it with DES, keyed by the first bytes of the key's MD5 digest
    private static String decryptString(String encrypted, String key)
    {
        try
        {
            // DES takes an 8-byte key, so the digest is cut to constants[5] bytes.
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), BlockModelUtils.constants[5]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            // constants[3] is 2, the value of Cipher.DECRYPT_MODE.
            cipher.init(BlockModelUtils.constants[3], keySpec);
            byte[] data = Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8));
            return new String(cipher.doFinal(data), StandardCharsets.UTF_8);
        }
        catch (Exception e)
        {
            // Any failure, such as malformed Base64, returns null instead of throwing, and that
            // null becomes the strings entry.
            e.printStackTrace();
            return null;
        }
    }
}
