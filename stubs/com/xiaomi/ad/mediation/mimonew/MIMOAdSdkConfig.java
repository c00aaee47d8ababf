/*
 * Stand-in for the ad mediation SDK's start settings, built with its Builder. The stand-in SDK
 * has no debug mode, so the debug flag is not kept.
 */
package com.xiaomi.ad.mediation.mimonew;

public class MIMOAdSdkConfig {

    public static class Builder {

        public Builder setDebug(boolean debug) {
            return this;
        }

        public MIMOAdSdkConfig build() {
            return new MIMOAdSdkConfig();
        }
    }
}
