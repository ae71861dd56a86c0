// Stand-in for Google Mobile Ads' AdRequest.Builder (a merged class; the int picks its mode).
package config;

public final class AdConfig {
    public final int mode;

    public AdConfig(int mode) {
        this.mode = mode;
    }
}
