// Plain stand-in for the Google Mobile Ads SDK, which is not served here: only what the project calls.
package com.google.ads.mediation.admob;

// The AdMob network, the key of its extras in an ad request.
public class AdMobAdapter {
}
