/*
 * Read access to one image plane's row stride, pixel stride and bytes.
 */
package unnamed;

import java.nio.ByteBuffer;

/**
 * One plane of an image: its strides and pixel buffer.
 */
public interface PlaneSource {
    int getRowStride();

    int getPixelStride();

    ByteBuffer getBuffer();
}
