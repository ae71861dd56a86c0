// Stand-in for Kakao AdFit's AdListener (com.kakao.adfit:ads-base).
package com.kakao.adfit.ads;

public interface AdListener {
    void onAdLoaded();

    void onAdFailed(int errorCode);

    void onAdClicked();
}
