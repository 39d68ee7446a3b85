package unnamed;

/**
 * Gives the layout information of message classes.
 */
public interface MessageInfoFactory {
}
