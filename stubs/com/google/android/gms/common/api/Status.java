// Plain stand-in for the Play services class of this name, used because the real client library is not served here.
package com.google.android.gms.common.api;

public final class Status {
    /** Internal error. */
    public static final Status i = new Status(8);

    public final int statusCode;

    public Status(int statusCode) {
        this.statusCode = statusCode;
    }

    /** Whether the call succeeded. */
    public boolean w() {
        return statusCode <= 0;
    }

    @Override
    public String toString() {
        return "Status " + statusCode;
    }
}
