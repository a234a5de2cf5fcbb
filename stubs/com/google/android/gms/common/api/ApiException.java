// Plain stand-in for the Play services class of this name; the README says why the library itself is not used.
package com.google.android.gms.common.api;

public class ApiException extends Exception {
    /**
     * A public field here; Play services exposes getStatus() and getStatusCode() instead.
     */
    public final Status status;

    public ApiException(Status status) {
        super(status.toString());
        this.status = status;
    }
}
