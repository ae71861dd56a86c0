// Stand-in for a Google Mobile Ads SDK internal (the value ll's provider gives).
package com.google.android.gms.internal.ads;

public class Xe {
}
