package d5;

/**
 * The network module that ServiceFactory takes as its source when it builds the client.
 */
public final class a0_2 {
}
