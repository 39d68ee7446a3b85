/*
 * Holds one sample's bytes, timestamp and flag bits for a decoder; data stays null until
 * ensureSpaceForWrite first allocates it.
 */
package unnamed;

import java.nio.ByteBuffer;

/** A sample's data and time. mode says how data grows: 1 on the heap, 0 not at all. */
public final class DecoderInputBuffer {
   public final int mode;
   public ByteBuffer data;
   public long timeUs;
   public long subsampleOffsetUs;
   public int flags;

   public DecoderInputBuffer(int mode) {
      this.mode = mode;
   }

   public void clear() {
      // timeUs and subsampleOffsetUs keep their values; only the flags and the buffer's position
      // and limit reset.
      this.flags = 0;
      if (this.data != null) {
         this.data.clear();
      }
   }

   /** Makes room for length more bytes after the position, keeping what was written. */
   public void ensureSpaceForWrite(int length) {
      // Example: position 10 and length 5 need 15 bytes; with capacity 12 a mode 1 buffer grows to
      // exactly 15.
      int required = (this.data == null ? 0 : this.data.position()) + length;
      if (this.data != null && this.data.capacity() >= required) {
         return;
      }
      if (this.mode != 1) {
         throw new IllegalStateException("Buffer too small (" + required + " bytes needed)");
      }
      ByteBuffer grown = ByteBuffer.allocate(required);
      if (this.data != null) {
         // Flipping limits the old buffer to its written bytes, so put copies them and leaves
         // grown positioned right after them.
         this.data.flip();
         grown.put(this.data);
      }
      this.data = grown;
   }

   public void flip() {
      this.data.flip();
   }

   public boolean getFlag(int flag) {
      // Every bit of flag must be set: with flags 0b101, flag 0b100 gives true but 0b110 gives
      // false.
      return (this.flags & flag) == flag;
   }
}
