/*
 * Button that keeps the ShaderOption it was made for, so code handling a click can read the option
 * back through getShaderOption; the id and text go straight to GuiButton.
 */
package wellevia.client;

import net.minecraft.client.gui.GuiButton;

public class GuiButtonShaderOption extends GuiButton
{
    private ShaderOption shaderOption;
    
    public GuiButtonShaderOption(final int buttonId, final int xPos, final int yPos, final int width, final int height, final ShaderOption shaderOption, final String text) {
        super(buttonId, xPos, yPos, width, height, text);
        // Overwritten by the next line; the field always holds the argument, which may be null.
        this.shaderOption = null;
        this.shaderOption = shaderOption;
    }
    
    public ShaderOption getShaderOption() {
        return this.shaderOption;
    }
}
