// Stand-in for Google Mobile Ads' AdError.
package V1;

/**
 * Holds no domain, unlike AdError.
 */
public final class x_2 {
    public final int code;
    public final String message;

    public x_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return code + ": " + message;
    }
}
