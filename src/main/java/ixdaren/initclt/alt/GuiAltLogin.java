/*
 * Shows a screen with one username field, a login button and a back button, where login starts an
 * AltLoginThread with the typed name and the screen then draws that thread's status line. A static
 * initializer first fills an int table of layout numbers, colours, character codes and indices,
 * then fills a message table by decrypting or XOR-decoding Base64 text. The drawing and layout
 * code reads both tables. initGui must run before drawing or input handling, since it creates the
 * text field those methods use.
 */
package ixdaren.initclt.alt;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.util.EnumChatFormatting;

import org.lwjgl.input.Keyboard;

public class GuiAltLogin extends GuiScreen {
    private final GuiScreen previousScreen;
    private GuiTextField username;
    private AltLoginThread thread;

    public GuiAltLogin(GuiScreen previousScreen) {
        this.previousScreen = previousScreen;
    }

    static {
        // Must run before initMessages, which sizes its array from constants[18] and picks each
        // slot through a constants index.
        initConstants(); // Initialize dynamic constants
        initMessages(); // Initialize messages array
    }

    @Override
    protected void actionPerformed(GuiButton button) {
        switch (button.id) {
            case 0: { // LOGIN
                // Each press builds a new thread from the current field text and replaces the
                // stored reference, so drawScreen reports only the latest thread's status.
                this.thread = new AltLoginThread(this.username.getText());
                this.thread.start();
                break;
            }
            case 1: { // BACK
                this.mc.displayGuiScreen(this.previousScreen);
                break;
            }
        }
    }

    public void drawScreen(int x, int y, float z) {
        this.drawDefaultBackground();
        this.username.drawTextBox(); // Draw username textbox

        // Title from message slot 0, centred at half the width (constants[1] is 2).
        this.drawCenteredString(this.mc.fontRendererObj, messages[constants[0]], this.width / constants[1], 20.0D, constants[2]);

        // Until the first login press no thread exists, so slot 1 is shown in grey; afterwards the
        // thread's own status text replaces it.
        this.drawCenteredString(this.mc.fontRendererObj,
                isNull(this.thread) ? EnumChatFormatting.GRAY + messages[constants[3]] : this.thread.getStatus(),
                this.width / constants[1], 29.0D, constants[2]);

        // Placeholder text while the username field is empty
        if (isNonZero(this.username.getText().isEmpty() ? 1 : 0)) {
            // Drawn four pixels right of the field's left edge (width/2 - 96 versus width/2 - 100)
            // and six below its top (66 versus 60), so the hint sits inside the box.
            this.drawString(
                    this.mc.fontRendererObj,
                    messages[constants[1]],
                    this.width / constants[1] - constants[4],
                    constants[5],
                    constants[6]);
        }

        super.drawScreen(x, y, z); // Call the superclass method to draw other elements
    }

    public void initGui() {
        // For a height of 240, baseY is 240/4 + 24 = 84, putting LOGIN at 84 + 72 + 12 = 168 and
        // BACK 24 lower at 192.
        int baseY = this.height / constants[7] + constants[8]; // Define vertical layout
        // Added first so it sits at list index 0, which keyTyped relies on for Enter.
        this.buttonList.add(new GuiButton(constants[0], this.width / constants[1] - constants[9],
                baseY + constants[10] + constants[11], messages[constants[12]])); // LOGIN
        this.buttonList.add(new GuiButton(constants[3], this.width / constants[1] - constants[9],
                baseY + constants[10] + constants[11] + constants[8], messages[constants[7]])); // BACK

        // The field reuses baseY as its id; it sits at y 60 with size 200 by 20, sharing the
        // buttons' left edge.
        this.username = new GuiTextField(baseY, this.mc.fontRendererObj, this.width / constants[1] - constants[9],
                constants[13], constants[14], constants[15]); // Create textbox for username
        this.username.setFocused(constants[3] != 0); // Set focus to textbox
        // Repeat events let a held key keep typing; onGuiClosed turns them off again.
        Keyboard.enableRepeatEvents(constants[3] != 0); // Enable key repeat events
    }

    @Override
    public void onGuiClosed() {
        Keyboard.enableRepeatEvents(constants[0] != 0); // Disable key repeat events
    }

    @Override
    protected void keyTyped(char typedChar, int keyCode) {
        try {
            super.keyTyped(typedChar, keyCode);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Only gives focus when the field is not already focused; it never takes focus away.
        if (isEqual(typedChar, constants[16]) && isZero(this.username.isFocused() ? 1 : 0)) { // Tab focuses the textbox
            this.username.setFocused(constants[3] != 0);
        }

        if (isEqual(typedChar, constants[17])) { // Enter key
            // Enter acts as a LOGIN click by passing the button at list index 0.
            actionPerformed(this.buttonList.get(constants[0]));
        }

        // Every key still reaches the field, including Tab and Enter after the handling above.
        this.username.textboxKeyTyped(typedChar, keyCode); // Handle text input
    }

    @Override
    protected void mouseClicked(int x, int y, int button) {
        try {
            super.mouseClicked(x, y, button);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Buttons are handled by the superclass first; the click is then passed to the text field
        // as well.
        this.username.mouseClicked(x, y, button); // Handle mouse click
    }

    @Override
    public void updateScreen() {
        this.username.updateCursorCounter(); // Update the cursor state
    }

    // Helper methods for conditional operations
    private static boolean isNonZero(int i) {
        return i != 0;
    }

    private static boolean isZero(int i) {
        return i == 0;
    }

    /**
     * Callers pass a char here; it widens to its int code before the comparison.
     */
    private static boolean isEqual(int a, int b) {
        return a == b;
    }

    private static boolean isNull(Object o) {
        return o == null;
    }

    private static boolean isLessThan(int a, int b) {
        return a < b;
    }

    private static void initConstants() {
        // Holds 20 entries, indices 0 to 19; every index this class reads must stay below that
        // size.
        constants = new int[20]; // Define the array with the required size

        constants[0] = 0;
        constants[1] = 2;
        constants[2] = -1;
        constants[3] = 1;
        constants[4] = 96;
        constants[5] = 66;
        constants[6] = -7829368;
        constants[7] = 4;
        constants[8] = 24;
        constants[9] = 100;
        constants[10] = 72;
        constants[11] = 12;
        constants[12] = 3;
        constants[13] = 60;
        constants[14] = 200;
        constants[15] = 20;
        constants[16] = 9;
        constants[17] = 13;
        constants[18] = 5;
        constants[19] = 8;
    }

    private static void initMessages() {
        // constants[18] is 5, giving slots 0 to 4; each is filled once below through constants
        // indices that resolve to 0, 1, 2, 3 and 4.
        messages = new String[constants[18]];

        // A slot ends up null if its decryption throws, since both decrypt helpers return null
        // after printing the stack trace.
        messages[constants[0]] = decryptWithDigestKey("", "");
        messages[constants[3]] = decryptWithDigestKey("", "");
        messages[constants[1]] = decryptDes("", "");
        messages[constants[12]] = decodeXor("", "");
        messages[constants[7]] = decryptDes("", "");
    }

    private static String decryptWithDigestKey(String encrypted, String key) {
        try {
            // The raw digest of the key text becomes the key bytes, so the key length follows the
            // digest algorithm chosen.
            SecretKeySpec keySpec = new SecretKeySpec(
                    MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            // constants[1] is 2, the value of Cipher.DECRYPT_MODE.
            cipher.init(constants[1], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String decryptDes(String encrypted, String key) {
        try {
            // DES key from the first 8 bytes of the digest
            SecretKeySpec keySpec = new SecretKeySpec(
                    Arrays.copyOf(
                            MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), constants[19]),
                    "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[1], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String decodeXor(String encoded, String key) {
        // The Base64 bytes are first turned into a UTF-8 string, and the XOR then runs per char on
        // that string.
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        for (int i = constants[0], keyIndex = constants[0], length = (encoded.toCharArray()).length; isLessThan(i,
                length); i++, keyIndex++) {
            char c = (encoded.toCharArray())[i];
            // The key repeats: with a 3-char key, char 4 uses keyChars[1] since 4 % 3 = 1.
            result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
        }
        return String.valueOf(result);
    }

    /**
     * Declared without initializers, so the static block's earlier assignments are not overwritten
     * when the class initializes.
     */
    private static String[] messages;
    private static int[] constants;
}
