// Stand-in for the AppLovin SDK's AppLovinSdkConfiguration: the (empty) result of initialising the SDK.
package com.applovin.sdk;

public interface AppLovinSdkConfiguration {
}
