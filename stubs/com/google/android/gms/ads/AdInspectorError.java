// Stand-in for the Google Mobile Ads SDK's AdInspectorError: the error an ad inspector may report
// when closed (the stand-in has no ad inspector).
package com.google.android.gms.ads;

public final class AdInspectorError {
}
