/* Stand-in for Minecraft 1.8.8's KeyBinding: a key (or, below 0, a mouse button) and whether it is held. */
package net.minecraft.client.settings;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the game, which keeps one binding per key code in a hash, onTick and setKeyBindState here
 * update every binding with that code. unPressAllKeys also leaves pressTime as it is, which the
 * game resets.
 */
public class KeyBinding {
    private static final List<KeyBinding> KEYBIND_ARRAY = new ArrayList<>();
    private int keyCode;
    private boolean pressed;
    private int pressTime;

    public KeyBinding(String description, int keyCode) {
        this.keyCode = keyCode;
        KEYBIND_ARRAY.add(this);
    }

    public static void onTick(int keyCode) {
        if (keyCode != 0) {
            for (KeyBinding binding : KEYBIND_ARRAY) {
                if (binding.keyCode == keyCode) {
                    ++binding.pressTime;
                }
            }
        }
    }

    public static void setKeyBindState(int keyCode, boolean pressed) {
        if (keyCode != 0) {
            for (KeyBinding binding : KEYBIND_ARRAY) {
                if (binding.keyCode == keyCode) {
                    binding.pressed = pressed;
                }
            }
        }
    }

    public static void unPressAllKeys() {
        for (KeyBinding binding : KEYBIND_ARRAY) {
            binding.pressed = false;
        }
    }

    public boolean isKeyDown() {
        return pressed;
    }

    /** The modified client's setter of the held state. */
    public void setKeyPressed(boolean pressed) {
        this.pressed = pressed;
    }

    public boolean isPressed() {
        if (pressTime == 0) {
            return false;
        }
        --pressTime;
        return true;
    }

    public int getKeyCode() {
        return keyCode;
    }

}
