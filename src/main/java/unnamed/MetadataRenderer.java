/*
 * Reads buffers from the stream and decodes them into metadata frames with a factory-made decoder,
 * flattening nested entries. It holds at most one pending frame until playback reaches that
 * frame's time. Due frames go to the player either through a handler on the given looper or,
 * without one, directly during render. Both paths merge the entries into the player's metadata and
 * queue listener events. Frame times are kept relative to streamStartUs, which onStreamChanged
 * updates and onDisabled resets to an unset sentinel.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.Objects;

public final class MetadataRenderer extends BaseRenderer implements Handler.Callback {
   public final OutputOwner output;
   public final Handler handler;
   public final MetadataDecoderFactory decoderFactory;
   public final DecoderInputBuffer buffer;
   public MetadataDecoder decoder;
   public boolean inputEnded;
   public boolean outputEnded;
   public MetadataFrame pendingMetadata;
   public long subsampleOffsetUs;
   /**
    * -9223372036854775807L marks it unset, and toRendererTime fails its state check until a stream
    * has started.
    */
   public long streamStartUs;

   @Override
   public final void onDisabled() {
      this.pendingMetadata = null;
      this.decoder = null;
      this.streamStartUs = -9223372036854775807L;
   }

   @Override
   public final void onPositionReset(long positionUs, boolean joining, boolean keyFrameReset) {
      // Clearing the end flags lets render read again after a reset, and any pending frame is
      // dropped.
      this.pendingMetadata = null;
      this.inputEnded = false;
      this.outputEnded = false;
   }

   @Override
   public final void onStreamChanged(Format[] formats, long startPositionUs, long offsetUs, MediaPeriodId mediaPeriodId) {
      Format format = formats[0];
      this.decoder = this.decoderFactory.createDecoder(format);
      MetadataFrame metadataFrame = this.pendingMetadata;
      // Rebases a frame still pending from the previous stream: updated = old start + time - new
      // offset. Example: an old start of 1000000, a time of 500000 and a new offset of 1200000
      // give 300000.
      if (metadataFrame != null) {
         long timeUs = metadataFrame.timeUs;
         long updatedTimeUs = this.streamStartUs + timeUs - offsetUs;
         if (timeUs != updatedTimeUs) {
            metadataFrame = new MetadataFrame(updatedTimeUs, metadataFrame.entries);
         }

         this.pendingMetadata = metadataFrame;
      }

      this.streamStartUs = offsetUs;
   }

   // Unwraps entries that carry nested metadata a known decoder can read.
   public final void decodeMetadata(MetadataFrame metadataFrame, ArrayList arrayList) {
      // Recurses into each decoded wrapped frame, so nesting of any depth flattens into arrayList
      // in order. An entry whose wrapped bytes decode to null adds nothing. It reuses this.buffer,
      // so callers must be done with that buffer first, as render is after its own decode.
      int i = 0;

      while(true) {
         Entry[] entryArray = metadataFrame.entries;
         if (i >= entryArray.length) {
            return;
         }

         Entry entry = entryArray[i];
         Format format = entry.getWrappedFormat();
         if (format != null && this.decoderFactory.supportsFormat(format)) {
            MetadataDecoderFactory factory = this.decoderFactory;
            MetadataDecoder wrappedDecoder = factory.createDecoder(format);
            byte[] bytes = entryArray[i].getWrappedBytes();
            Objects.requireNonNull(bytes);
            this.buffer.clear();
            this.buffer.ensureSpaceForWrite(bytes.length);
            this.buffer.data.put(bytes);
            this.buffer.flip();
            MetadataFrame decoded = wrappedDecoder.decode(this.buffer);
            if (decoded != null) {
               this.decodeMetadata(decoded, arrayList);
            }
         } else {
            arrayList.add(entryArray[i]);
         }

         ++i;
      }
   }

   /**
    * Converts a stream time to renderer time; for example, 1500000 with a start of 1000000 gives
    * 500000. Both values must be set, or checkState fails.
    */
   public final long toRendererTime(long timeUs) {
      Assertions.checkState(timeUs != -9223372036854775807L);
      Assertions.checkState(this.streamStartUs != -9223372036854775807L);
      return timeUs - this.streamStartUs;
   }

   @Override
   public final boolean isEnded() {
      return this.outputEnded;
   }

   @Override
   public final void render(long positionUs, long elapsedRealtimeUs) {
      // Loops while frames are delivered, so several due frames are handed over in one call, one
      // at a time, since only one can be pending.
      boolean working = true;
      while(working) {
         if (!this.inputEnded && this.pendingMetadata == null) {
            DecoderInputBuffer buffer = this.buffer;
            buffer.clear();
            FormatHolder formatHolder = this.formatHolder;
            formatHolder.clear();
            int read = this.readSource(formatHolder, buffer, 0);
            // -4: a buffer was read, -5: a format was read
            if (read == -4) {
               // Flag 4 on a read buffer is treated as the end of input.
               if (buffer.getFlag(4)) {
                  this.inputEnded = true;
               } else if (buffer.timeUs >= this.lastResetPositionUs) {
                  buffer.subsampleOffsetUs = this.subsampleOffsetUs;
                  buffer.flip();
                  MetadataDecoder decoder = this.decoder;
                  MetadataFrame metadataOrNull = decoder.decode(buffer);
                  if (metadataOrNull != null) {
                     ArrayList entries = new ArrayList(metadataOrNull.entries.length);
                     this.decodeMetadata(metadataOrNull, entries);
                     // A frame whose entries all unwrap to nothing is dropped.
                     if (!entries.isEmpty()) {
                        MetadataFrame frame = new MetadataFrame(this.toRendererTime(buffer.timeUs), (Entry[])entries.toArray(new Entry[0]));
                        this.pendingMetadata = frame;
                     }
                  }
               }
            } else if (read == -5) {
               Format format = (Format)formatHolder.format;
               Objects.requireNonNull(format);
               // Keeps the format's subsample offset to stamp on later buffers.
               this.subsampleOffsetUs = format.subsampleOffsetUs;
            }
         }

         MetadataFrame pending = this.pendingMetadata;
         // Delivers the pending frame once its time is at or before the current position, both
         // measured from the same stream start.
         if (pending != null && pending.timeUs <= this.toRendererTime(positionUs)) {
            Handler handler = this.handler;
            MetadataFrame frame = this.pendingMetadata;
            if (handler != null) {
               // Posts to the handler's looper, where handleMessage does the same merge as the
               // branch below.
               handler.obtainMessage(1, frame).sendToTarget();
            } else {
               OutputOwner owner = this.output;
               PlayerImpl player = owner.player;
               ListenerQueue listeners = player.listeners;
               PlayerMetadataBuilder builder = player.staticAndDynamicMetadata.buildUpon();
               for (int i = 0; i < frame.entries.length; ++i) {
                  frame.entries[i].populate(builder);
               }
               player.staticAndDynamicMetadata = new PlayerMetadata(builder);
               PlayerMetadata updated = player.buildUpdatedMetadata();
               // Event 14 is queued only when the combined metadata changed, while the frame event
               // is queued every time.
               if (!updated.equals(player.currentMetadata)) {
                  player.currentMetadata = updated;
                  listeners.queueEvent(14, new ListenerEvent(14, owner));
               }
               listeners.queueEvent(28, new ListenerEvent(15, frame));
               listeners.flushEvents();
            }

            this.pendingMetadata = null;
         } else {
            working = false;
         }

         // Once input has ended and nothing is pending, output ends and isEnded returns true.
         if (this.inputEnded && this.pendingMetadata == null) {
            this.outputEnded = true;
         }
      }

   }

   @Override
   public final int supportsFormat(Format format) {
      int support = 0;
      if (this.decoderFactory.supportsFormat(format)) {
         int formatSupport = format.cryptoType == 0 ? 4 : 2;
         support = RendererCapabilities.create(formatSupport, 0, 0, 0);
      } else {
         support = RendererCapabilities.create(0, 0, 0, 0);
      }

      return support;
   }

   @Override
   public final boolean isReady() {
      return true;
   }

   @Override
   public final String getName() {
      return "MetadataRenderer";
   }

   @Override
   public final boolean handleMessage(Message msg) {
      boolean handled;
      if (msg.what == 1) {
         MetadataFrame metadataFrame = (MetadataFrame)msg.obj;
         OutputOwner owner = this.output;
         PlayerImpl player = owner.player;
         ListenerQueue listeners = player.listeners;
         PlayerMetadataBuilder builder = player.staticAndDynamicMetadata.buildUpon();
         for (int i = 0; i < metadataFrame.entries.length; ++i) {
            metadataFrame.entries[i].populate(builder);
         }
         player.staticAndDynamicMetadata = new PlayerMetadata(builder);
         PlayerMetadata updated = player.buildUpdatedMetadata();
         if (!updated.equals(player.currentMetadata)) {
            player.currentMetadata = updated;
            listeners.queueEvent(14, new ListenerEvent(14, owner));
         }
         listeners.queueEvent(28, new ListenerEvent(15, metadataFrame));
         listeners.flushEvents();
         handled = true;
      } else {
         Log.unhandled();
         handled = false;
      }

      return handled;
   }

   /**
    * Without a looper no handler is made, and render delivers frames synchronously.
    */
   public MetadataRenderer(OutputOwner outputOwner, Looper looper) {
      super(5);
      MetadataDecoderFactory factory = MetadataDecoderFactory.DEFAULT;
      Handler handler = null;
      this.output = outputOwner;
      if (looper != null) {
         handler = new Handler(looper, this);
      }

      this.handler = handler;
      this.decoderFactory = factory;
      this.buffer = new DecoderInputBuffer(1);
      this.streamStartUs = -9223372036854775807L;
   }
}
