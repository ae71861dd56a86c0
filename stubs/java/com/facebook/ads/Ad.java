// Stand-in for Meta Audience Network's Ad (com.facebook.ads, audience-network-sdk).
package com.facebook.ads;

public interface Ad {
    void loadAd();

    void destroy();
}
