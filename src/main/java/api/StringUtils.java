/*
 * Thin wrappers over StringBuilder: two factories that behave the same and one two-string append.
 */
package api;

/**
 * Plain concatenation helpers.
 */
public class StringUtils {
    public static StringBuilder startBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder builder(String start) {
        return new StringBuilder(start);
    }

    public static String appendTo(StringBuilder builder, String first, String second) {
        // Returns the builder's whole text, including anything it held before these two appends.
        return builder.append(first).append(second).toString();
    }
}
