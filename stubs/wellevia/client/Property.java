/* Stand-in for the shaders mod's Property: a setting with named values, shown by user names. */
package wellevia.client;

import java.util.Properties;

public class Property {
    private final String propertyName;
    private final String[] propertyValues;
    private final String userName;
    private final String[] userValues;
    private final int defaultValue;
    private int value;

    public Property(String propertyName, String[] propertyValues, String userName, String[] userValues, int defaultValue) {
        this.propertyName = propertyName;
        this.propertyValues = propertyValues;
        this.userName = userName;
        this.userValues = userValues;
        this.defaultValue = defaultValue;
        this.value = defaultValue;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public void nextValue() {
        value = (value + 1) % propertyValues.length;
    }

    public void resetValue() {
        value = defaultValue;
    }

    /** Takes the value of that name; false, and the value unchanged, for an unknown name. */
    public boolean setPropertyValue(String name) {
        for (int i = 0; i < propertyValues.length; i++) {
            if (propertyValues[i] != null && propertyValues[i].equals(name)) {
                value = i;
                return true;
            }
        }
        return false;
    }

    public String getPropertyValue() {
        return propertyValues[value];
    }

    public String getUserValue() {
        return userValues[value];
    }

    public String getPropertyName() {
        return propertyName;
    }

    public String getUserName() {
        return userName;
    }

    public void loadFrom(Properties properties) {
        resetValue();
        setPropertyValue(properties.getProperty(propertyName));
    }

    public void saveTo(Properties properties) {
        properties.setProperty(propertyName, getPropertyValue());
    }
}
