// Stand-in for Google Play services (play-services-base, not served here): the status of a call.
package com.google.android.gms.common.api;

public final class Status {
    private final int statusCode;
    private final String statusMessage;

    public Status(int statusCode, String statusMessage) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    /**
     * Unlike the real Status, negative codes count as failure here.
     */
    public boolean isSuccess() {
        return statusCode == 0;
    }
}
