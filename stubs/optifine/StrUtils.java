/* Stand-in for OptiFine's StrUtils: the string helpers the shaders mod calls. */
package optifine;

public final class StrUtils {
    private StrUtils() {
    }

    public static String removePrefix(String text, String prefix) {
        return text.startsWith(prefix) ? text.substring(prefix.length()) : text;
    }

    /** The part of {@code text} from {@code start} to {@code end}, both included; null where either is missing. */
    public static String getSegment(String text, String start, String end) {
        int from = text.indexOf(start);
        if (from < 0) {
            return null;
        }
        int to = text.indexOf(end, from);
        return to < 0 ? null : text.substring(from, to + end.length());
    }
}
