/* Stand-in for Minecraft 1.8.8's GameSettings: the key bindings and the options the project reads. */
package net.minecraft.client.settings;

import java.io.File;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class GameSettings {
    public KeyBinding keyBindForward = new KeyBinding("key.forward", Keyboard.KEY_W);
    public KeyBinding keyBindLeft = new KeyBinding("key.left", Keyboard.KEY_A);
    public KeyBinding keyBindBack = new KeyBinding("key.back", Keyboard.KEY_S);
    public KeyBinding keyBindRight = new KeyBinding("key.right", Keyboard.KEY_D);
    public KeyBinding keyBindJump = new KeyBinding("key.jump", Keyboard.KEY_SPACE);
    public KeyBinding keyBindSneak = new KeyBinding("key.sneak", Keyboard.KEY_LSHIFT);
    public KeyBinding keyBindSprint = new KeyBinding("key.sprint", Keyboard.KEY_LCONTROL);
    public KeyBinding keyBindInventory = new KeyBinding("key.inventory", Keyboard.KEY_E);
    public KeyBinding keyBindChat = new KeyBinding("key.chat", Keyboard.KEY_T);
    public KeyBinding keyBindCommand = new KeyBinding("key.command", Keyboard.KEY_SLASH);
    public KeyBinding keyBindAttack = new KeyBinding("key.attack", -100);
    public KeyBinding keyBindUseItem = new KeyBinding("key.use", -99);
    public float mouseSensitivity = 0.5F;
    public float gammaSetting;
    public float fovSetting = 70.0F;
    public int thirdPersonView;
    public int guiScale;
    public boolean hideGUI;
    protected Minecraft mc;
    private final File optionsFile;

    public GameSettings(Minecraft mc, File gameDir) {
        this.mc = mc;
        this.optionsFile = new File(gameDir, "options.txt");
    }

    public static boolean isKeyDown(KeyBinding key) {
        int code = key.getKeyCode();
        return code != 0 && (code < 0 ? Mouse.isButtonDown(code + 100) : Keyboard.isKeyDown(code));
    }

    public File getOptionsFile() {
        return optionsFile;
    }
}
