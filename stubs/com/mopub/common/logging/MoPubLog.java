// Stand-in for the MoPub ad SDK's log settings (ads are not served here).
package com.mopub.common.logging;

public class MoPubLog {
    public enum LogLevel { INFO }
}
