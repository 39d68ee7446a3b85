/*
 * Queues formats and sample copies in one FIFO deque and hands them out one per readData call,
 * telling the caller by return code which holder was filled.
 */
package unnamed;

import java.util.ArrayDeque;

/** The formats and samples a renderer reads, in the order the source wrote them. */
public final class SampleStream {
   public final ArrayDeque queue = new ArrayDeque();

   public void writeFormat(Format format) {
      this.queue.add(format);
   }

   /** flags 4 marks the end of the stream. */
   public void writeSample(long timeUs, int flags, byte[] data) {
      // Each sample gets its own buffer holding a copy of the bytes, so the caller's array can be
      // reused after the call.
      DecoderInputBuffer sample = new DecoderInputBuffer(1);
      sample.timeUs = timeUs;
      sample.flags = flags;
      sample.ensureSpaceForWrite(data.length);
      sample.data.put(data);
      sample.flip();
      this.queue.add(sample);
   }

   /** -4 a sample was copied into buffer, -5 a format into formatHolder, -3 nothing is written yet. No read flags are defined here. */
   public int readData(FormatHolder formatHolder, DecoderInputBuffer buffer, int flags) {
      // poll removes the item, so each format or sample is read once, in write order; a format
      // queued ahead of a sample must be read before that sample.
      Object next = this.queue.poll();
      if (next == null) {
         return -3;
      }
      if (next instanceof Format) {
         formatHolder.format = (Format)next;
         return -5;
      }
      DecoderInputBuffer sample = (DecoderInputBuffer)next;
      buffer.timeUs = sample.timeUs;
      buffer.flags = sample.flags;
      buffer.ensureSpaceForWrite(sample.data.remaining());
      // Copying consumes the queued sample's bytes; the queued buffer is not kept after this.
      buffer.data.put(sample.data);
      return -4;
   }
}
