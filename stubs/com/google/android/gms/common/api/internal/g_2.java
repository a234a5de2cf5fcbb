// Plain stand-in for the Play services class of this name, used because the real client library is not served here.
package com.google.android.gms.common.api.internal;

import java.util.Arrays;

public final class g_2 {
    /** A key equal for the same listener and name. */
    public static Object c(Object listener, String name) {
        return Arrays.asList(listener, name);
    }
}
