// Stand-in for a Google Mobile Ads SDK internal (the dependency that internal.ads.Il holds).
package common;

public class Dependency {
}
