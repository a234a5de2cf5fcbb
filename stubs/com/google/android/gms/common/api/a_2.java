// Plain stand-in for the Play services class of this name, used because the real client library is not served here.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;

import gmsapi.ConnectionListener;
import gmsapi.FailureListener;
import gmsclient.ClientConfig;

public final class a_2 {
    public abstract static class a_3 {
        public abstract f_2 d(Context context, Looper looper, ClientConfig config, Object options, ConnectionListener connected, FailureListener failed);
    }

    public interface f_2 {
    }

    public interface d_2 {
        interface d_3 {
        }
    }
}
