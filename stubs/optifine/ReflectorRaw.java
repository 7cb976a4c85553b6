/* Stand-in for OptiFine's ReflectorRaw: fields picked by type and value, or by place. */
package optifine;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public final class ReflectorRaw {
    private ReflectorRaw() {
    }

    /** The fields among {@code fields} of type {@code type} whose value on {@code object} equals {@code value}. */
    public static Field[] getFields(Object object, Field[] fields, Class type, Object value) {
        List<Field> result = new ArrayList<>();
        for (Field field : fields) {
            if (field.getType() != type) {
                continue;
            }
            try {
                field.setAccessible(true);
                if (Config.equals(field.get(object), value)) {
                    result.add(field);
                }
            } catch (IllegalAccessException ignored) {
            }
        }
        return result.toArray(new Field[0]);
    }

    /** The {@code index}-th field of type {@code type} declared after {@code after}. */
    public static Field getFieldAfter(Class cls, Field after, Class type, int index) {
        Field[] fields = cls.getDeclaredFields();
        for (int i = 0, seen = -1; i < fields.length; i++) {
            if (fields[i].equals(after)) {
                seen = 0;
            } else if (seen >= 0 && fields[i].getType() == type && seen++ == index) {
                fields[i].setAccessible(true);
                return fields[i];
            }
        }
        return null;
    }
}
