package gmsclient;

/**
 * Settings a client is built with; the module install client needs none of its own.
 */
public final class ClientConfig {
}
