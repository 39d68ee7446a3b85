/*
 * Holds the factories to consult; the public array starts null until set.
 */
package unnamed;

/**
 * Message info factories consulted in order.
 */
public final class MessageInfoChain implements MessageInfoFactory {
    public MessageInfoFactory[] factories;
}
