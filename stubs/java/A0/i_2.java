// Stand-in for Google Mobile Ads' LoadAdError: c is the message.
package A0;

public final class i_2 {
    public final int a;
    public final Object c;

    public i_2(int code, String message) {
        this.a = code;
        this.c = message;
    }
}
