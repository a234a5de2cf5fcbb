// Plain stand-in for the Play services class of this name; the README says why the library itself is not used.
package com.google.android.gms.common.api.internal;

import java.util.Arrays;

public final class ListenerHolders {
    /** A key equal for the same listener and type. */
    public static Object createListenerKey(Object listener, String listenerType) {
        return Arrays.asList(listener, listenerType);
    }
}
