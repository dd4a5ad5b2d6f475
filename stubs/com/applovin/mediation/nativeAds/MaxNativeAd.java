// Stand-in for the AppLovin MAX SDK's MaxNativeAd: a native ad (none is ever loaded here).
package com.applovin.mediation.nativeAds;

public class MaxNativeAd {
}
