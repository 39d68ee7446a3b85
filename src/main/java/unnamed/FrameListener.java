/*
 * Callback told of each frame as it arrives.
 */
package unnamed;

public interface FrameListener {
    void onFrame(FrameData frameData);
}
