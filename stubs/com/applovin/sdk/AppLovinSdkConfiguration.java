// Stand-in for AppLovin's SDK configuration, handed to the init callback.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
