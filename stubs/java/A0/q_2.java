// Stand-in for Google Mobile Ads' FullScreenContentCallback:
// c() = onAdDismissedFullScreenContent, e(AdError) = onAdFailedToShowFullScreenContent,
// g() = onAdShowedFullScreenContent.
package A0;

import V1.x_2;

public abstract class q_2 {
    public void c() {
    }

    public void e(x_2 error) {
    }

    public void g() {
    }
}
