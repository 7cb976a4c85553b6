/*
 * Builds a model with no parts of its own, clearing the inherited isChild flag in its constructor
 * from a static table filled at class load.
 */
package optifine;

import net.minecraft.client.model.ModelBase;

public class ModelPlayerItem extends ModelBase {
    public ModelPlayerItem() {
        this.isChild = falseValue[0] != 0;
    }

    // [0] holds 0 (false)
    private static int[] falseValue;

    private static void initFalseValue() {
        falseValue = new int[1];
        ModelPlayerItem.falseValue[0] = (0xAA ^ 0xB3 ^ (0x77 ^ 0x22)) & (73 + 108 - 70 + 109 ^ 107 + 137 - 229 + 129 ^ -" ".length());
    }

    static {
        initFalseValue();
    }
}
