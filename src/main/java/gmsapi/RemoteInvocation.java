/*
 * Wraps one remote call so that it can be queued until a connection exists and run later.
 */
package gmsapi;

import android.os.RemoteException;

/**
 * One call to a remote service, made with the connected client and completing the given source.
 */
public interface RemoteInvocation {
    void accept(Object client, Object completion) throws RemoteException;
}
