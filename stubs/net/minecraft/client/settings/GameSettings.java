/* Stand-in for Minecraft 1.8.8's GameSettings (with OptiFine's options): the key bindings and the options, saved in options.txt. */
package net.minecraft.client.settings;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;

import optifine.ClearWater;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

/**
 * Unlike the game's GameSettings, options.txt here holds only the Options values, one enum name
 * and float per line, with no key bindings or vanilla fields; on load, any line whose name is not
 * an Options constant is skipped, and that includes the game's own keys.
 */
public class GameSettings {
    /** An option: on/off, one of a few states, or a float between two bounds. */
    public enum Options {
        PARTICLES(3, 0), ENTITY_SHADOWS(true), USE_FULLSCREEN(false), ANAGLYPH(false), HELD_ITEM_TOOLTIPS(true),
        MIPMAP_LEVELS(0, 4, 1, 4), ANIMATED_WATER(3, 0), ANIMATED_LAVA(3, 0), ANIMATED_FIRE(true), ANIMATED_PORTAL(true),
        ANIMATED_REDSTONE(true), ANIMATED_EXPLOSION(true), ANIMATED_FLAME(true), ANIMATED_SMOKE(true), VOID_PARTICLES(true),
        WATER_PARTICLES(true), RAIN_SPLASH(true), PORTAL_PARTICLES(true), POTION_PARTICLES(true), DRIPPING_WATER_LAVA(true),
        ANIMATED_TERRAIN(true), ANIMATED_TEXTURES(true), FIREWORK_PARTICLES(true), CLOUDS(4, 0), CLOUD_HEIGHT(0, 1, 0, 0),
        TREES(4, 0), RAIN(4, 0), SKY(true), STARS(true), SUN_MOON(true), SHOW_CAPES(true), TRANSLUCENT_BLOCKS(3, 0),
        DROPPED_ITEMS(3, 0), VIGNETTE(3, 0), DYNAMIC_FOV(true), LAGOMETER(false), PROFILER(false), WEATHER(true), TIME(3, 0),
        FULLSCREEN_MODE(0, 8, 1, 0), SHOW_FPS(false), AUTOSAVE_TICKS(4, 0), SMOOTH_FPS(false), SMOOTH_WORLD(false),
        FAST_RENDER(false), FAST_MATH(false), CHUNK_UPDATES(5, 0), CHUNK_UPDATES_DYNAMIC(false), LAZY_CHUNK_LOADING(false),
        MIPMAP_TYPE(0, 3, 1, 0), AF_LEVEL(1, 16, 1, 1), AA_LEVEL(0, 16, 1, 0), CLEAR_WATER(false), RANDOM_MOBS(true),
        BETTER_GRASS(3, 2), BETTER_SNOW(false), CUSTOM_FONTS(true), CUSTOM_COLORS(true), SWAMP_COLORS(true),
        SMOOTH_BIOMES(true), NATURAL_TEXTURES(false), CUSTOM_SKY(true), CUSTOM_ITEMS(true), CONNECTED_TEXTURES(3, 1),
        DYNAMIC_LIGHTS(3, 2);

        private final boolean enumFloat;
        private final boolean enumBoolean;
        private final int states;
        private final float valueMin;
        private final float valueMax;
        private final float valueStep;
        private final float defaultValue;

        Options(boolean defaultOn) {
            this(false, true, 2, 0, 1, 1, defaultOn ? 1 : 0);
        }

        Options(int states, int defaultState) {
            this(false, false, states, 0, states - 1, 1, defaultState);
        }

        Options(float min, float max, float step, float defaultValue) {
            this(true, false, 0, min, max, step, defaultValue);
        }

        Options(boolean enumFloat, boolean enumBoolean, int states, float min, float max, float step, float defaultValue) {
            this.enumFloat = enumFloat;
            this.enumBoolean = enumBoolean;
            this.states = states;
            this.valueMin = min;
            this.valueMax = max;
            this.valueStep = step;
            this.defaultValue = defaultValue;
        }

        public static Options getEnumOptions(int ordinal) {
            return values()[ordinal];
        }

        public boolean getEnumFloat() {
            return enumFloat;
        }

        public boolean getEnumBoolean() {
            return enumBoolean;
        }

        public int returnEnumOrdinal() {
            return ordinal();
        }

        /** The option's translation key, which is also where its tooltip lines are looked up. */
        public String getEnumString() {
            return "of.options." + name();
        }

        public float normalizeValue(float value) {
            return valueMax == valueMin ? 0 : (snapToStep(value) - valueMin) / (valueMax - valueMin);
        }

        public float denormalizeValue(float normalized) {
            return snapToStep(valueMin + (valueMax - valueMin) * normalized);
        }

        private float snapToStep(float value) {
            if (valueStep > 0) {
                value = valueStep * Math.round(value / valueStep);
            }
            return Math.max(valueMin, Math.min(valueMax, value));
        }
    }

    public KeyBinding keyBindForward = new KeyBinding("key.forward", Keyboard.KEY_W);
    public KeyBinding keyBindLeft = new KeyBinding("key.left", Keyboard.KEY_A);
    public KeyBinding keyBindBack = new KeyBinding("key.back", Keyboard.KEY_S);
    public KeyBinding keyBindRight = new KeyBinding("key.right", Keyboard.KEY_D);
    public KeyBinding keyBindJump = new KeyBinding("key.jump", Keyboard.KEY_SPACE);
    public KeyBinding keyBindSneak = new KeyBinding("key.sneak", Keyboard.KEY_LSHIFT);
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
    public boolean snooperEnabled;
    public boolean ofClearWater;
    public boolean ofCustomFonts = true;
    protected Minecraft mc;
    private final File optionsFile;
    private final Map<Options, Float> optionValues = new EnumMap<>(Options.class);

    public GameSettings(Minecraft mc, File gameDir) {
        this.mc = mc;
        this.optionsFile = new File(gameDir, "options.txt");
        resetValues();
        loadOptions();
    }

    public static boolean isKeyDown(KeyBinding key) {
        int code = key.getKeyCode();
        return code != 0 && (code < 0 ? Mouse.isButtonDown(code + 100) : Keyboard.isKeyDown(code));
    }

    private void resetValues() {
        for (Options option : Options.values()) {
            optionValues.put(option, option.defaultValue);
        }
        updateFields();
    }

    private void updateFields() {
        ofClearWater = getOptionFloatValue(Options.CLEAR_WATER) != 0;
        ofCustomFonts = getOptionFloatValue(Options.CUSTOM_FONTS) != 0;
    }

    public float getOptionFloatValue(Options option) {
        return optionValues.get(option);
    }

    public void setOptionFloatValue(Options option, float value) {
        optionValues.put(option, value);
    }

    /** Moves a discrete option on by {@code steps} states, wrapping round. */
    public void setOptionValue(Options option, int steps) {
        // Unlike the game, this neither saves options.txt afterwards nor runs a rule of the
        // option's own; it only adds and wraps, so CLOUDS at 3 with steps 1 becomes (3 + 1) % 4 =
        // 0.
        int states = option.getEnumBoolean() ? 2 : option.states;
        optionValues.put(option, (float) (((int) getOptionFloatValue(option) + steps) % states));
        updateFields();
        if (option == Options.CLEAR_WATER) {
            ClearWater.updateWaterOpacity(this, mc.theWorld);
        }
    }

    /** The control's label: the option's name and its value. */
    public String getKeyBinding(Options option) {
        // The game builds the label by translating getEnumString through I18n; here it comes from
        // the enum name, so CLEAR_WATER at its default gives "Clear water: OFF".
        String name = option.name().charAt(0) + option.name().substring(1).toLowerCase().replace('_', ' ');
        float value = getOptionFloatValue(option);
        if (option.getEnumBoolean()) {
            return name + ": " + (value != 0 ? "ON" : "OFF");
        }
        return name + ": " + (option.getEnumFloat() && option.valueStep == 0 ? String.format("%.2f", value) : String.valueOf((int) value));
    }

    public void setAllAnimations(boolean on) {
        for (Options option : Options.values()) {
            if (option.name().startsWith("ANIMATED_") || option.name().endsWith("_PARTICLES") || option == Options.RAIN_SPLASH
                    || option == Options.DRIPPING_WATER_LAVA || option == Options.PARTICLES) {
                optionValues.put(option, option.getEnumBoolean() ? (on ? 1.0F : 0.0F) : (on ? 0.0F : option.states - 1));
            }
        }
    }

    public void resetSettings() {
        resetValues();
        saveOptions();
        ClearWater.updateWaterOpacity(this, mc.theWorld);
    }

    public void saveOptions() {
        List<String> lines = new ArrayList<>();
        for (Map.Entry<Options, Float> entry : optionValues.entrySet()) {
            lines.add(entry.getKey().name() + ":" + entry.getValue());
        }
        try {
            Files.write(optionsFile.toPath(), lines, StandardCharsets.UTF_8);
        } catch (IOException e) {
            System.err.println("Failed to save options: " + e);
        }
    }

    public void loadOptions() {
        if (!optionsFile.exists()) {
            return;
        }
        try {
            for (String line : Files.readAllLines(optionsFile.toPath(), StandardCharsets.UTF_8)) {
                String[] parts = line.split(":", 2);
                try {
                    optionValues.put(Options.valueOf(parts[0]), Float.parseFloat(parts[1]));
                } catch (IllegalArgumentException | ArrayIndexOutOfBoundsException e) {
                    System.err.println("Skipping bad option: " + line);
                }
            }
            updateFields();
        } catch (IOException e) {
            System.err.println("Failed to load options: " + e);
        }
    }
}
