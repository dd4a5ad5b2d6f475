// Stand-in for the AppLovin MAX SDK's MaxError: the error a MAX load or show reports.
package com.applovin.mediation;

public interface MaxError {
}
