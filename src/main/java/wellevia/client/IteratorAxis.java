/*
 * Walks block positions through a box that slants as it goes. x is the outer loop, y the middle
 * and z the inner, and after each full sweep of y the y and z ranges shift by yDelta and zDelta.
 * Each next call writes into one reused mutable BlockPosM and returns it, so a caller must copy a
 * position it wants to keep. The static block fills the constants and strings tables first, and
 * remove and main read both.
 */
package wellevia.client;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;
import java.util.NoSuchElementException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.util.BlockPos;

import optifine.BlockPosM;

public class IteratorAxis implements Iterator<BlockPos>
{
    private int xStart;
    private int xEnd;
    private int xNext;

    /**
     * The y and z bounds are doubles because each shift by yDelta or zDelta can move them to
     * fractional values.
     */
    private double yStart;
    private double yEnd;
    private double yNext;
    private double yDelta;

    private double zStart;
    private double zEnd;
    private double zNext;
    private double zDelta;

    private boolean hasNext;
    /**
     * This single instance is handed out by every next call, and its coordinates are overwritten
     * each time.
     */
    private BlockPosM pos = new BlockPosM(0, 0, 0);

    /**
     * Lowering the y and z ends by 0.5 makes them exclusive: with an end of 12, y=11 passes the <
     * test against 11.5 and y=12 fails. If any axis range is empty at the start, hasNext begins
     * false and the first next call throws.
     */
    public IteratorAxis(BlockPos from, BlockPos to, double yDelta, double zDelta)
    {
        this.hasNext = false;
        this.yDelta = yDelta;
        this.zDelta = zDelta;
        this.xStart = from.getX();
        this.xEnd = to.getX();
        this.yStart = from.getY();
        this.yEnd = to.getY() - 0.5D;
        this.zStart = from.getZ();
        this.zEnd = to.getZ() - 0.5D;
        this.xNext = this.xStart;
        this.yNext = this.yStart;
        this.zNext = this.zStart;
        this.hasNext = (this.xNext < this.xEnd) && ((this.yNext < this.yEnd)) && ((this.zNext < this.zEnd));
    }

    /**
     * Returns true if the iteration has more elements. (In other words, returns true if next would return an element rather than throwing an exception.)
     */
    @Override
    public boolean hasNext()
    {
        return this.hasNext;
    }

    @Override
    public BlockPos next()
    {
        if (!this.hasNext)
        {
            throw new NoSuchElementException();
        }
        else
        {
            // The coordinates are written into pos before the step, so the caller gets the
            // position as it was before advancing.
            this.pos.setXyz(this.xNext, this.yNext, this.zNext);
            this.nextPos();
            // This is recomputed after every step so that hasNext reflects the position the next
            // call would return.
            this.hasNext = (this.xNext < this.xEnd) && ((this.yNext < this.yEnd)) && ((this.zNext < this.zEnd));
            return this.pos;
        }
    }

    /**
     * Removal is not supported; always throws.
     */
    @Override
    public void remove()
    {
        throw new RuntimeException(strings[0]);
    }

    /**
     * z advances first, a wrap of z bumps y, and a wrap of y shifts both ranges and advances x by
     * constants[1]. With from (-2,10,20), to (2,12,22) and deltas -0.5 and 0.5, z visits 20 and 21
     * and y visits 10 and 11. When y reaches 12, y becomes 9.5 to 11 and z becomes 20.5 to 22.
     */
    private void nextPos()
    {
        ++this.zNext;

        if (this.zNext >= this.zEnd)
        {
            this.zNext = this.zStart;
            ++this.yNext;

            if (this.yNext >= this.yEnd)
            {
                this.yNext = this.yStart;
                this.yStart += this.yDelta;
                this.yEnd += this.yDelta;
                this.yNext = this.yStart;
                this.zStart += this.zDelta;
                this.zEnd += this.zDelta;
                this.zNext = this.zStart;
                this.xNext += constants[1];

                if (this.xNext >= this.xEnd)
                {
                }
            }
        }
    }

    /**
     * Runs the iterator over a small sample box and prints a header followed by each position
     * visited.
     */
    public static void main(String[] args) throws Exception
    {
        BlockPos from = new BlockPos(-2, 10, 20);
        BlockPos to = new BlockPos(2, 12, 22);
        double d0 = -0.5D;
        double d1 = 0.5D;
        IteratorAxis iterator = new IteratorAxis(from, to, d0, d1);
        System.out.println(new StringBuilder(strings[1]).append(from).append(strings[2]).append(to).append(strings[3]).append(d0).append(strings[4]).append(d1).toString());

        while (iterator.hasNext())
        {
            BlockPos current = iterator.next();
            // Each position is printed right away because current is the shared pos and changes on
            // the next call.
            System.out.println(new StringBuilder().append(current).toString());
        }
    }

    /**
     * Base64-decodes data and decrypts it with a DES key made from the first constants[11] bytes
     * of a digest of key. On any exception it prints the stack trace and returns null.
     */
    private static String decryptDes(String data, String key)
    {
        try
        {
            SecretKeySpec secretkeyspec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), constants[11]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[5], secretkeyspec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            return null;
        }
    }
    /**
     * Works like decryptDes, except the whole digest becomes the key.
     */
    private static String decryptRaw(String data, String key)
    {
        try
        {
            SecretKeySpec secretkeyspec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[5], secretkeyspec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            return null;
        }
    }
    /**
     * The entries fill the roles of array indices, a cipher mode, a key length and the size of the
     * strings table.
     */
    private static void initConstants()
    {
        constants = new int[12];
        constants[0] = (0x87 ^ 0xBD) & ~(0x81 ^ 0xBB);
        constants[1] = " ".length();
        constants[2] = -"  ".length();
        constants[3] = 137 + 119 - 173 + 87 ^ 42 + 63 - -42 + 13;
        constants[4] = 0x51 ^ 0x45;
        constants[5] = "  ".length();
        constants[6] = 0xCC ^ 0xC0;
        constants[7] = 0xAA ^ 0xBC;
        constants[8] = "   ".length();
        constants[9] = 0x47 ^ 0x43;
        constants[10] = 0x37 ^ 0x32;
        constants[11] = 91 + 4 - -45 + 39 ^ 148 + 19 - 100 + 120;
    }
    private static String[] strings;
    private static int[] constants;
    /**
     * This must run after initConstants, because the array size and every index come from
     * constants.
     */
    private static void initStrings()
    {
        strings = new String[constants[10]];
        strings[constants[0]] = decryptRaw("", "");
        strings[constants[1]] = decryptDes("", "");
        strings[constants[5]] = decryptRaw("", "");
        strings[constants[8]] = decryptRaw("", "");
        strings[constants[9]] = decryptDes("", "");
    }
    static {
        // Constants come first, because initStrings and both decrypt methods read them.
        initConstants();
        initStrings();
    }
}
