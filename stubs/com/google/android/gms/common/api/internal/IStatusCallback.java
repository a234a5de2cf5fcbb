// Plain stand-in for the Play services class of this name; the README says why the library itself is not used.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Status;

/** Takes a status-only reply. */
public interface IStatusCallback {
    void onResult(Status status);

    abstract class Stub implements IStatusCallback {
    }
}
