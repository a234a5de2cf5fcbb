/*
 * Callback for reporting that a service connection could not be made.
 */
package gmsapi;

/**
 * Told when a client could not connect to its service.
 */
public interface FailureListener {
    void onConnectionFailed();
}
