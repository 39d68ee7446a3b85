/*
 * Feeds ICY metadata samples through a SampleStream into MetadataRenderer and checks, through a
 * logging player listener, when frames and title changes are delivered. The tests also cover
 * delivery through a looper, end of stream, stream replacement, format support and time
 * conversion.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Message;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MetadataRendererTest {
   static final Format ICY = new Format("application/x-icy", 0, 0);
   final PlayerImpl player = new PlayerImpl();
   final List<Object> got = new ArrayList<>();
   final SampleStream stream = new SampleStream();

   // Enabled at 1100 with offset 1000; events are logged as the new title or "frame@time".
   MetadataRenderer renderer(Looper looper) {
      // Events of kind 14 are recorded as the player's current title, all others as the frame's
      // time.
      player.listeners.listeners.add((PlayerListener) (flag, e) ->
            got.add(e.kind == 14 ? ((OutputOwner) e.arg).player.currentMetadata.title : "frame@" + ((MetadataFrame) e.arg).timeUs));
      MetadataRenderer r = new MetadataRenderer(new OutputOwner(player), looper);
      r.enable(new Format[] {ICY}, stream, 1100, 1000, null);
      return r;
   }

   void title(long timeUs, String title) {
      stream.writeSample(timeUs, 0, ("StreamTitle='" + title + "';StreamUrl='u';").getBytes());
   }

   @Test
   public void deliversFrameAtItsTimeAndDropsEarlierSamples() {
      MetadataRenderer r = renderer(null);
      stream.writeFormat(ICY);
      // Due times are sample time plus the 1000 offset: 50 lands at 1050, before the 1100 start,
      // and is dropped; 500 is due at 1500.
      title(50, "Old");
      title(500, "First");
      title(600, "First");
      for (int i = 0; i < 3; i++) r.render(1499, 0);
      assertEquals(List.of(), got);
      r.render(1500, 0);
      assertEquals(List.of("First", "frame@500"), got);
      r.render(1600, 0);
      // The second "First" sample yields only a frame, because the title did not change.
      assertEquals(List.of("First", "frame@500", "frame@600"), got);
   }

   @Test
   public void deliversThroughLooper() {
      MetadataRenderer r = renderer(Looper.getMainLooper());
      title(500, "First");
      r.render(1500, 0);
      // With a looper, output is posted, so nothing arrives until the main looper is idled.
      assertEquals(List.of(), got);
      shadowOf(Looper.getMainLooper()).idle();
      assertEquals(List.of("First", "frame@500"), got);
      // A message the handler doesn't know returns false and logs "Unhandled message".
      assertFalse(r.handleMessage(Message.obtain(r.handler, 2)));
      assertEquals("Unhandled message", ShadowLog.getLogs().get(ShadowLog.getLogs().size() - 1).msg);
   }

   @Test
   public void endsAfterLastPendingFrame() {
      MetadataRenderer r = renderer(null);
      title(500, "First");
      stream.writeSample(0, 4, new byte[0]);
      r.render(1100, 0);
      r.render(1100, 0);
      // The end-of-stream sample has been read, but the frame due at 1500 is still held, so the
      // renderer isn't ended yet.
      assertFalse(r.isEnded());
      r.render(1500, 0);
      assertTrue(r.isEnded());
   }

   @Test
   public void streamChangeRebasesPendingFrame() {
      MetadataRenderer r = renderer(null);
      title(500, "First");
      r.render(1100, 0);
      r.replaceStream(new Format[] {ICY}, stream, 1500, 1500, null);
      r.render(1499, 0);
      assertEquals(List.of(), got);
      r.render(1500, 0);
      // The frame read under offset 1000 is rebased to the new offset 1500: still due at 1500, but
      // reported at 500 + 1000 - 1500 = 0.
      assertEquals(List.of("First", "frame@0"), got);
   }

   @Test
   public void supportsIcyByCryptoType() {
      MetadataRenderer r = new MetadataRenderer(null, null);
      assertEquals(4, r.supportsFormat(ICY));
      // Crypto type 1 lowers ICY support from 4 to 2; another MIME type gets 0.
      assertEquals(2, r.supportsFormat(new Format("application/x-icy", 1, 0)));
      assertEquals(0, r.supportsFormat(new Format("text/plain", 0, 0)));
   }

   @Test
   public void rendererTimeNeedsStream() {
      assertThrows(IllegalStateException.class, () -> new MetadataRenderer(null, null).toRendererTime(0));
      MetadataRenderer r = renderer(null);
      // With offset 1000, stream time 0 maps to renderer time 0 - 1000 = -1000.
      assertEquals(-1000, r.toRendererTime(0));
      r.disable();
      assertThrows(IllegalStateException.class, () -> r.toRendererTime(0));
   }
}
