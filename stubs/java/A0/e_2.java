// Stand-in for Google Mobile Ads' AdRequest as used by app-open ads.
package A0;

public final class e_2 {
}
