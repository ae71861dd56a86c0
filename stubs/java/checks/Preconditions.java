// Stand-in for play-services-basement's Preconditions (checkNotNull with and without a message).
package checks;

public final class Preconditions {
    private Preconditions() {
    }

    public static <T> T requireNonNull(T value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}
