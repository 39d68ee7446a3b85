/*
 * Tests TaggedHolder in its data roles, where each constructor picks a kind and the value held,
 * and later calls must fit that role. The cases cover group framing through a ProtoWriter, frame
 * handling on a RenderState, calls passed to a held Image.Plane, a one-cue time index, and what
 * the singleton and kind-only constructors store. Only the QuirkRegistry list is shared between
 * tests, so the test that adds to it removes its entry again.
 */
package unnamed;

import static org.junit.Assert.*;

import android.media.Image;

import androidx.camera.camera2.compat.quirk.CloseCameraDeviceOnCameraGraphCloseQuirk;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaggedHolderDataRolesTest {
    @Test
    public void writesGroupAndField() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        TaggedHolder h = new TaggedHolder(new ProtoWriter(out));
        h.writeGroup(5, new ProtoMessage() { }, (m, w) -> w.writeField(1, new FieldSpec(new byte[] {7, 8})));
        // In protobuf wire format, field 5 as a group opens with tag 5*8+3 = 43 and closes with
        // 5*8+4 = 44; between them field 1 is length-delimited with tag 1*8+2 = 10, then length 2
        // and the bytes 7, 8.
        assertArrayEquals(new byte[] {43, 10, 2, 7, 8, 44}, out.toByteArray());
        assertEquals("output", assertThrows(NullPointerException.class, () -> new TaggedHolder((ProtoWriter) null)).getMessage());
    }

    @Test
    public void statusZeroResetsOthersReachListener() {
        List seen = new ArrayList();
        RenderState s = new RenderState("empty");
        s.frameListener = new SchemaSet(0, (FrameListener) seen::add);
        s.content = "c";
        TaggedHolder h = new TaggedHolder(0, s);
        // A frame with status 0 puts content back to the initial "empty" and never reaches the
        // listener; status 1 passes the very same frame object through.
        h.handleFrame(new FrameData(0));
        assertEquals(List.of("empty", 0), List.of(s.content, seen.size()));
        FrameData frame = new FrameData(1);
        h.handleFrame(frame);
        assertEquals(List.of(frame), seen);
    }

    @Test
    public void planeValuesComeFromHeldPlane() {
        ByteBuffer b = ByteBuffer.allocate(4);
        TaggedHolder h = new TaggedHolder(0, new Image.Plane() {
            public int getRowStride() { return 640; }
            public int getPixelStride() { return 2; }
            public ByteBuffer getBuffer() { return b; }
        });
        assertEquals(List.of(640, 2, b), List.of(h.getRowStride(), h.getPixelStride(), h.getBuffer()));
    }

    @Test
    public void seekIndexHoldsOneCueAtZero() {
        List cues = List.of("cue");
        TaggedHolder h = new TaggedHolder(0, cues);
        assertEquals(List.of(List.of(), cues), List.of(h.cuesAt(-1), h.cuesAt(0)));
        // With one cue at time 0 there is one event; the next event after -1 is index 0, and none
        // follows 0, which gives -1.
        assertEquals(List.of(1, 0, -1), List.of(h.getCount(), h.indexOfTime(-1), h.indexOfTime(0)));
        assertEquals(0, h.timeOf(0));
        assertThrows(IllegalArgumentException.class, () -> h.timeOf(1));
    }

    @Test
    public void kindsHoldWhatConstructorSays() {
        assertSame(TaggedHolder.getInstance(), TaggedHolder.getInstance());
        assertEquals(0, TaggedHolder.getInstance().kind);
        ConfigHolder c = new ConfigHolder();
        assertSame(c, new TaggedHolder(c).getConfig());
        assertEquals("ResolvedFeatureGroup(features=[a, b])", new TaggedHolder(2, new LinkedHashSet(List.of("a", "b"))).toString());
        assertArrayEquals(new Object[] {FactoryHolder.factory, TaggedHolder.defaultFactory}, ((MessageInfoChain) new TaggedHolder(1).value).factories);
        assertArrayEquals(new Object[] {SchemaSource.ENTRY, TaggedHolder.defaultDescriptor}, (Object[]) ((SchemaSet) new TaggedHolder(3).value).value);
        assertNull(new TaggedHolder(24).value);
        Object q = new CloseCameraDeviceOnCameraGraphCloseQuirk();
        List quirks = QuirkRegistry.getInstance().quirks;
        quirks.add(q);
        // The registry is a process-wide singleton, so the finally keeps the added quirk from
        // leaking into other tests.
        try {
            assertSame(q, new TaggedHolder(24).value);
        } finally {
            quirks.remove(q);
        }
    }
}
