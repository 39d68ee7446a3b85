/*
 * Holds one renderer's mutable frame and content; content starts at emptyValue and reset replaces
 * frame and content together.
 */
package unnamed;

/**
 * What a renderer shows (frame and content), the content it resets to, and the frame listener.
 */
public final class RenderState {
    public final Object emptyValue;
    public SchemaSet frameListener;
    public Object frame;
    public Object content;

    public RenderState(Object emptyValue) {
        this.emptyValue = emptyValue;
        // frame and frameListener start null; only content gets the empty value.
        this.content = emptyValue;
    }

    public void reset(Object frame, Object content) {
        this.frame = frame;
        this.content = content;
    }
}
