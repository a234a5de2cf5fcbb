/*
 * Callback for reporting that a service connection is now up.
 */
package gmsapi;

/**
 * Told when a client has connected to its service.
 */
public interface ConnectionListener {
    void onConnected();
}
