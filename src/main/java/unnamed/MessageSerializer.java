/*
 * Serializer contract taking one message and the holder around its output writer.
 */
package unnamed;

/**
 * Writes one message's fields through a writer holder.
 */
public interface MessageSerializer {
    void writeTo(ProtoMessage message, TaggedHolder writer);
}
