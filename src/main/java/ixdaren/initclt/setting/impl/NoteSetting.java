/*
 * Registers a setting that has only a name and no value of its own in the given hack's settings
 * list.
 */
package ixdaren.initclt.setting.impl;

import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.setting.Setting;

public final class NoteSetting extends Setting {

    public NoteSetting(final String name, final Hack hack) {
        this.name = name;
        hack.settings.add(this);
    }
}
