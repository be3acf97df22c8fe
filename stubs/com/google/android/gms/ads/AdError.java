/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here and whose ad service is not
 * rebuilt: an error that an ad reports.
 */
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
