/* Stand-in for OptiFine's ReflectorClass: a class looked up by name, once. */
package optifine;

public class ReflectorClass {
    private final String targetClassName;
    private boolean checked;
    private Class targetClass;

    public ReflectorClass(String targetClassName) {
        this.targetClassName = targetClassName;
    }

    public ReflectorClass(Class targetClass) {
        this.targetClassName = targetClass.getName();
        this.targetClass = targetClass;
        this.checked = true;
    }

    public Class getTargetClass() {
        if (!checked) {
            checked = true;
            try {
                targetClass = Class.forName(targetClassName);
            } catch (ClassNotFoundException e) {
                Config.log("(Reflector) Class not present: " + targetClassName);
            }
        }
        return targetClass;
    }

    public boolean exists() {
        return getTargetClass() != null;
    }
}
