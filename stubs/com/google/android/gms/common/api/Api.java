// Plain stand-in for the Play services class of this name; the README says why the library itself is not used.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;

import gmsapi.ConnectionListener;
import gmsapi.FailureListener;
import gmsclient.ClientConfig;

public final class Api {
    public abstract static class AbstractClientBuilder {
        public abstract Client buildClient(Context context, Looper looper, ClientConfig config, Object options, ConnectionListener connected, FailureListener failed);
    }

    /**
     * Empty here; the Play services Api.Client declares connection methods such as connect and
     * disconnect.
     */
    public interface Client {
    }
}
