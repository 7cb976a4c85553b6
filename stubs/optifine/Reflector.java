/* Stand-in for OptiFine's Reflector: reads and writes fields found by reflection. */
package optifine;

import java.lang.reflect.Field;

public final class Reflector {
    private Reflector() {
    }

    /**
     * Only access errors give null here; OptiFine catches and logs any Throwable.
     */
    public static Object getFieldValue(Object object, ReflectorField reflectorField) {
        try {
            Field field = reflectorField.getTargetField();
            return field == null ? null : field.get(object);
        } catch (IllegalAccessException e) {
            return null;
        }
    }

    public static boolean setFieldValue(Object object, ReflectorField reflectorField, Object value) {
        try {
            Field field = reflectorField.getTargetField();
            if (field == null) {
                return false;
            }
            field.set(object, value);
            return true;
        } catch (IllegalAccessException e) {
            return false;
        }
    }

    public static boolean matchesTypes(Class[] wanted, Class[] actual) {
        if (wanted.length != actual.length) {
            return false;
        }
        for (int i = 0; i < actual.length; i++) {
            if (wanted[i] != actual[i]) {
                return false;
            }
        }
        return true;
    }
}
