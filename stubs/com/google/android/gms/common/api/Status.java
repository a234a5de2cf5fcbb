// Plain stand-in for the Play services class of this name; the README says why the library itself is not used.
package com.google.android.gms.common.api;

public final class Status {
    /** Internal error. */
    public static final Status RESULT_INTERNAL_ERROR = new Status(8);

    public final int statusCode;

    public Status(int statusCode) {
        this.statusCode = statusCode;
    }

    /** Whether the call succeeded. */
    public boolean isSuccess() {
        return statusCode <= 0;
    }

    @Override
    public String toString() {
        // Prints only the code here; the Play services Status also prints its resolution.
        return "Status " + statusCode;
    }
}
