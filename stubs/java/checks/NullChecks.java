// Stand-in for play-services-basement's Preconditions.checkNotNull (a library internal named only by
// DeferredTask case 8).
package checks;

public final class NullChecks {
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
