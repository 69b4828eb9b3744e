/*
 * Stand-in for the Google ads SDK, which no registry here serves at this code's age. It serves no
 * ad: only the members this project calls, and an AdView never finishes loading.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }
}
