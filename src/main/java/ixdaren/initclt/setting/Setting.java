/*
 * Base for named settings that carry a hidden flag; subclasses assign the public name field
 * themselves and register with a hack's setting list.
 */
package ixdaren.initclt.setting;

public abstract class Setting {
    public String name;
    public boolean hidden;

    public void setName(String name) {
        this.name = name;
    }

    public boolean isHidden() {
        return this.hidden;
    }

    public void setHidden(final boolean hidden) {
        this.hidden = hidden;
    }

    public String getName() {
        return this.name;
    }
}
