/* Stand-in for OptiFine's IOptionControl: a control that edits one option. */
package optifine;

import net.minecraft.client.settings.GameSettings;

public interface IOptionControl {
    GameSettings.Options getOption();
}
