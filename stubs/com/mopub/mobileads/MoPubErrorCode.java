// Stand-in for the MoPub ad SDK's error codes (ads are not served here).
package com.mopub.mobileads;

public enum MoPubErrorCode { NO_FILL }
