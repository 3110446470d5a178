package network;

/**
 * The network module that ServiceFactory takes as its source when it builds the client.
 */
public final class NetworkModule {
}
