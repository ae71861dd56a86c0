package util;

/**
 * String building helpers that the screens use to join resource pieces and list keys.
 * Each call starts a new StringBuilder, so the caller can keep appending to it.
 */
public final class TextBuilder {

    private TextBuilder() {
    }

    public static StringBuilder start(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder of(String text) {
        return start(text);
    }

    public static StringBuilder from(String text) {
        return start(text);
    }

    public static StringBuilder builderOf(String text) {
        return start(text);
    }

    public static StringBuilder startWith(String text) {
        return start(text);
    }

    public static StringBuilder concat(String text, String tail) {
        return start(text).append(tail);
    }

    public static StringBuilder join(String text, String tail) {
        return concat(text, tail);
    }

    public static StringBuilder pad(String text, String tail) {
        return concat(text, tail);
    }

    public static StringBuilder startWith(String text, String tail) {
        return concat(text, tail);
    }
}
