/*
 * Five-second splash countdown that does nothing per tick; on finish it marks the activity as
 * navigating and calls goToMain, unless an ad is loaded while isTimerDone is still false, when it
 * only logs and returns.
 */
package app.lotto2;

import android.os.CountDownTimer;
import android.util.Log;

import com.elroro.ailotto.SplashActivity;

public final class SplashTimer extends CountDownTimer {

	public final SplashActivity activity;

	public SplashTimer(SplashActivity activity) {

		super(5000, 1000);
		this.activity = activity;
	}

	@Override
	public final void onFinish() {
		SplashActivity activity = this.activity;
		activity.isNavigating = true;
		boolean isLoaded = activity.isAdLoaded;
		if (isLoaded && !activity.isTimerDone) {
			Log.d("SplashActivity", "Waiting for ad to be dismissed...");
			return;
		}
		SplashActivity.goToMain(activity);
	}

	@Override
	public final void onTick(long millisUntilFinished) {
	}
}
