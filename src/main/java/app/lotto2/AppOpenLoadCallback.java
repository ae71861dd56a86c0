package app.lotto2;

import android.util.Log;

import com.google.android.gms.internal.ads.s6;

import A0.i_2;
import C0.a_2;

final public class AppOpenLoadCallback extends a_2
{
   
   public final AppOpenManager manager;
   
   public AppOpenLoadCallback(AppOpenManager manager)
   {
      super();
      this.manager = manager;
   }

   
   // ad loaded: keep it and show it at once
   @Override
   public final void f(Object param)
   {
      var appOpenAd = (s6)param;
      Log.d("AppOpenManager", "Ad was loaded");
      AppOpenManager manager = this.manager;
      manager.appOpenAd = appOpenAd;
      // isShowingAd becomes true on load, before the show callback sets it again.
      manager.isShowingAd = true;
      // Load time in milliseconds since the epoch.
      manager.loadTime = System.currentTimeMillis();
      var appOpenAd2 = manager.appOpenAd;
      // As in showAdIfLoaded, the proxy clears isShowingAd when the ad is dismissed.
      appOpenAd2.b.a = new AdShowCallbackProxy(manager, null);
      appOpenAd2.b(manager.currentActivity);
   }

   
   // ad failed to load
   @Override
   public final void d(i_2 loadAdError)
   {
      Log.d("AppOpenManager", "Can't show the ad Load:"+(String)loadAdError.c);
      AppOpenManager manager = this.manager;
      // The flag is cleared so a later load is not blocked.
      manager.isShowingAd = false;
      
   }
}
