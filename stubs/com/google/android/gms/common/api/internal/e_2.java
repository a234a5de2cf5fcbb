// Plain stand-in for the Play services class of this name, used because the real client library is not served here.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Status;

public final class e_2 {
    /** Takes a status-only reply. */
    public abstract static class a_2 {
        public abstract void X(Status status);
    }
}
