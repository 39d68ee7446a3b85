/*
 * Immutable frame that carries only its status code.
 */
package unnamed;

/**
 * One frame; status 0 marks a reset.
 */
public final class FrameData {
    public final int status;

    public FrameData(int status) {
        this.status = status;
    }
}
