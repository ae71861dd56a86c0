// Stand-in for Google Mobile Ads' MobileAds.initialize as called from the Application: the
// listener is told on the main thread that initialisation is complete.
package helpers;

import android.app.Application;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import ads.AdsInitializer;

public final class SdkInitializer {
    private SdkInitializer() {
    }

    public static void start(Application application, OnInitializationCompleteListener listener) {
        AdsInitializer.initialize(application, listener);
    }
}
