// Stand-in for Google Mobile Ads' AdRequest, built from its builder (config.AdConfig).
package ads;

import config.AdConfig;

public final class AdRequestBuilder {
    public final AdConfig config;

    public AdRequestBuilder(AdConfig config) {
        this.config = config;
    }
}
