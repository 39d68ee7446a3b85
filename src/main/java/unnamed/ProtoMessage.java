package unnamed;

/**
 * A message a MessageSerializer can write.
 */
public interface ProtoMessage {
}
