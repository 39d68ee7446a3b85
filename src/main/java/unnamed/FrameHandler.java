/*
 * Callback that takes one frame to handle.
 */
package unnamed;

public interface FrameHandler {
    void handleFrame(FrameData frameData);
}
