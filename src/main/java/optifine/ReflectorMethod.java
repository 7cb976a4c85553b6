/*
 * Resolves and caches one java.lang.reflect.Method from the class a ReflectorClass supplies,
 * matched among that class's declared methods by name and optionally by parameter types.
 * Resolution runs once, either in the constructor or on the first call to getTargetMethod, exists
 * or getReturnType. After that, the checked flag makes every later call return the cached result,
 * including a null failure. deactivate pins that result to null. Log and warning texts come from a
 * static string table that is indexed through an int table, which must be built first.
 */
package optifine;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class ReflectorMethod
{
    private ReflectorClass reflectorClass = null;
    private String targetMethodName = null;
    private Class[] targetMethodParameterTypes = null;
    /**
     * Set as soon as a lookup is attempted, whether it succeeds or fails, so failed lookups are
     * never retried.
     */
    private boolean checked = false;
    private Method targetMethod = null;

    /**
     * Filled once at class load by initStringConstants with the fragments that getTargetMethod
     * uses in its log and warning messages.
     */
    private static String[] stringConstants;
    /**
     * Built by initIntConstants; it serves as the index table for stringConstants and supplies the
     * false and true flags (entries 0 and 1).
     */
    private static int[] intConstants;

    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    private static boolean isNull(final Object o) {
        return o == null;
    }

    private static boolean isNonPositive(final int n) {
        return n <= 0;
    }

    private static boolean isGreater(final int n, final int n2) {
        return n > n2;
    }

    private static boolean isLess(final int n, final int n2) {
        return n < n2;
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    static {
        // the string table is indexed through the int table, so ints come first
        initIntConstants();
        initStringConstants();
    }

    public ReflectorMethod(final ReflectorClass reflectorClass, final String targetMethodName) {
        this(reflectorClass, targetMethodName, null, ReflectorMethod.intConstants[0] != 0);
    }

    public ReflectorMethod(final ReflectorClass reflectorClass, final String targetMethodName, final Class[] targetMethodParameterTypes) {
        this(reflectorClass, targetMethodName, targetMethodParameterTypes, ReflectorMethod.intConstants[0] != 0);
    }

    /**
     * Resolution happens here only when lazyResolve is false. The two shorter constructors pass
     * intConstants[0] != 0, which is false because entry 0 is 0, so they always resolve eagerly.
     */
    public ReflectorMethod(final ReflectorClass reflectorClass, final String targetMethodName, final Class[] targetMethodParameterTypes, final boolean lazyResolve) {
        this.checked = (ReflectorMethod.intConstants[0] != 0);
        this.targetMethod = null;
        this.reflectorClass = reflectorClass;
        this.targetMethodName = targetMethodName;
        this.targetMethodParameterTypes = targetMethodParameterTypes;
        if (isZero(lazyResolve ? 1 : 0)) {
            this.getTargetMethod();
        }
    }

    /**
     * Reads the cache once checked is set; otherwise it triggers resolution, so the answer is
     * fixed after the first lookup.
     */
    public boolean exists() {
        boolean result;
        if (isNonZero(this.checked ? 1 : 0)) {
            if (isNotNull(this.targetMethod)) {
                result = (ReflectorMethod.intConstants[1] != 0);
            }
            else {
                result = (ReflectorMethod.intConstants[0] != 0);
            }
        }
        else if (isNotNull(this.getTargetMethod())) {
            result = (ReflectorMethod.intConstants[1] != 0);
        }
        else {
            result = (ReflectorMethod.intConstants[0] != 0);
        }
        return result;
    }

    /**
     * Marks the method as already checked with no target, so exists reports false and
     * getTargetMethod returns null from now on without any new lookup.
     */
    public void deactivate() {
        this.checked = (ReflectorMethod.intConstants[1] != 0);
        this.targetMethod = null;
    }

    /**
     * The flag is set before the lookup starts, so a null target class, a missing or ambiguous
     * name, or a thrown exception each leave the result null permanently.
     */
    public Method getTargetMethod() {
        if (isNonZero(this.checked ? 1 : 0)) {
            return this.targetMethod;
        }
        this.checked = (ReflectorMethod.intConstants[1] != 0);
        final Class targetClass = this.reflectorClass.getTargetClass();
        if (isNull(targetClass)) {
            return null;
        }
        try {
            // Without parameter types, the name must be unique. No match logs and returns null;
            // two or more matches, for example an overloaded method, log a warning that lists
            // every candidate and also return null.
            if (isNull(this.targetMethodParameterTypes)) {
                final Method[] methods = getMethods(targetClass, this.targetMethodName);
                if (isNonPositive(methods.length)) {
                    Config.log(new StringBuilder(ReflectorMethod.stringConstants[ReflectorMethod.intConstants[0]]).append(targetClass.getName()).append(ReflectorMethod.stringConstants[ReflectorMethod.intConstants[1]]).append(this.targetMethodName).toString());
                    return null;
                }
                if (isGreater(methods.length, ReflectorMethod.intConstants[1])) {
                    Config.warn(new StringBuilder(ReflectorMethod.stringConstants[ReflectorMethod.intConstants[2]]).append(targetClass.getName()).append(ReflectorMethod.stringConstants[ReflectorMethod.intConstants[3]]).append(this.targetMethodName).toString());
                    for (int i = ReflectorMethod.intConstants[0]; isLess(i, methods.length); ++i) {
                        final Method method = methods[i];
                        Config.warn(new StringBuilder(ReflectorMethod.stringConstants[ReflectorMethod.intConstants[4]]).append(method).toString());
                    }
                    return null;
                }
                this.targetMethod = methods[ReflectorMethod.intConstants[0]];
            }
            else {
                // With parameter types, the first declared method whose name matches and whose
                // parameters satisfy Reflector.matchesTypes is taken.
                this.targetMethod = getMethod(targetClass, this.targetMethodName, this.targetMethodParameterTypes);
            }
            if (isNull(this.targetMethod)) {
                Config.log(new StringBuilder(ReflectorMethod.stringConstants[ReflectorMethod.intConstants[5]]).append(targetClass.getName()).append(ReflectorMethod.stringConstants[ReflectorMethod.intConstants[6]]).append(this.targetMethodName).toString());
                return null;
            }
            // Makes private and protected targets callable by later reflective invocation.
            this.targetMethod.setAccessible(ReflectorMethod.intConstants[1] != 0);
            return this.targetMethod;
        }
        catch (Throwable t) {
            t.printStackTrace();
            return null;
        }
    }

    /**
     * Returns null whenever resolution fails or the method was deactivated.
     */
    public Class getReturnType() {
        final Method targetMethod = this.getTargetMethod();
        Class returnType;
        if (isNull(targetMethod)) {
            returnType = null;
        }
        else {
            returnType = targetMethod.getReturnType();
        }
        return returnType;
    }

    /**
     * Searches only getDeclaredMethods, so methods inherited from superclasses are never found. If
     * several declared methods match, the first one in reflection's order wins.
     */
    public static Method getMethod(final Class clazz, final String methodName, final Class[] wantedParameterTypes) {
        final Method[] declaredMethods = clazz.getDeclaredMethods();
        for (int i = ReflectorMethod.intConstants[0]; isLess(i, declaredMethods.length); ++i) {
            final Method method = declaredMethods[i];
            if (isNonZero(method.getName().equals(methodName) ? 1 : 0)) {
                final Class[] parameterTypes = method.getParameterTypes();
                if (isNonZero(Reflector.matchesTypes(wantedParameterTypes, parameterTypes) ? 1 : 0)) {
                    return method;
                }
            }
        }
        return null;
    }

    /**
     * Collects every declared method with an exact name match. The result is empty rather than
     * null when nothing matches.
     */
    public static Method[] getMethods(final Class clazz, final String methodName) {
        final List<Method> list = new ArrayList<Method>();
        final Method[] declaredMethods = clazz.getDeclaredMethods();
        for (int i = ReflectorMethod.intConstants[0]; isLess(i, declaredMethods.length); ++i) {
            final Method method = declaredMethods[i];
            if (isNonZero(method.getName().equals(methodName) ? 1 : 0)) {
                list.add(method);
            }
        }
        return list.toArray(new Method[list.size()]);
    }

    /**
     * Allocates intConstants[7] slots and fills indices 0 through 6 with one of the three
     * decoders. A decoder that fails leaves null in its slot.
     */
    private static void initStringConstants() {
        ReflectorMethod.stringConstants = new String[ReflectorMethod.intConstants[7]];
        ReflectorMethod.stringConstants[ReflectorMethod.intConstants[0]] = decryptWithDigestKey("", "");
        ReflectorMethod.stringConstants[ReflectorMethod.intConstants[1]] = decryptDesString("", "");
        ReflectorMethod.stringConstants[ReflectorMethod.intConstants[2]] = decryptWithDigestKey("", "");
        ReflectorMethod.stringConstants[ReflectorMethod.intConstants[3]] = decodeXorString("", "");
        ReflectorMethod.stringConstants[ReflectorMethod.intConstants[4]] = decryptDesString("", "");
        ReflectorMethod.stringConstants[ReflectorMethod.intConstants[5]] = decryptDesString("", "");
        ReflectorMethod.stringConstants[ReflectorMethod.intConstants[6]] = decryptDesString("", "");
    }

    /**
     * Worked values: entry 0 is 3 & (3 ^ -1) = 3 & ~3 = 0, entries 1–3 are string lengths 1, 2 and
     * 3, and 0x2d^0x29 = 4, 0x31^0x34 = 5, 0x5a^0x5c = 6, 2^(0x5f^0x5a) = 2^5 = 7, 0x97^0x9f = 8.
     * The table therefore holds 0 through 8 in order.
     */
    private static void initIntConstants() {
        (ReflectorMethod.intConstants = new int[9])[0] = ("   ".length() & ("   ".length() ^ -" ".length()));
        ReflectorMethod.intConstants[1] = " ".length();
        ReflectorMethod.intConstants[2] = "  ".length();
        ReflectorMethod.intConstants[3] = "   ".length();
        ReflectorMethod.intConstants[4] = (0x2d ^ 0x29);
        ReflectorMethod.intConstants[5] = (0x31 ^ 0x34);
        ReflectorMethod.intConstants[6] = (0x5a ^ 0x5c);
        ReflectorMethod.intConstants[7] = ("  ".length() ^ (0x5f ^ 0x5a));
        ReflectorMethod.intConstants[8] = (0x97 ^ 0x9f);
    }

    /**
     * Hashes the key's UTF-8 bytes with MessageDigest and uses the whole digest as the secret key.
     * It then Base64-decodes the input and decrypts it, because init mode intConstants[2] = 2
     * equals Cipher.DECRYPT_MODE. Any exception is printed and yields null.
     */
    private static String decryptWithDigestKey(final String encoded, final String key) {
        try {
            final SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            cipher.init(ReflectorMethod.intConstants[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Works like decryptWithDigestKey, but the digest is cut to its first intConstants[8] = 8
     * bytes, the key length DES takes.
     */
    private static String decryptDesString(final String encoded, final String key) {
        try {
            final SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), ReflectorMethod.intConstants[8]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(ReflectorMethod.intConstants[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Base64-decodes the input to text, then XORs each char with the key's chars in turn, wrapping
     * around through the modulo. For example, with a three-char key the fourth char reuses key
     * char 0.
     */
    private static String decodeXorString(final String encoded, final String key) {
        final String decoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int keyIndex = ReflectorMethod.intConstants[0];
        for (final char c : decoded.toCharArray()) {
            sb.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
            ++keyIndex;
        }
        return String.valueOf(sb);
    }
}
