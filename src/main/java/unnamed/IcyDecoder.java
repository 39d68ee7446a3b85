/*
 * Turns an ICY metadata buffer into a one-entry frame carrying the stream title, stamped with the
 * buffer's time.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Decodes ICY stream metadata: key='value'; pairs such as StreamTitle='...';StreamUrl='...';. */
public final class IcyDecoder implements MetadataDecoder {
   public static final String MIME_TYPE = "application/x-icy";
   private static final Pattern PAIR = Pattern.compile("(.+?)='(.*?)';", Pattern.DOTALL);

   @Override
   public MetadataFrame decode(DecoderInputBuffer buffer) {
      ByteBuffer data = buffer.data;
      // Reading advances data's position to its limit, so one decode consumes the buffer.
      byte[] bytes = new byte[data.remaining()];
      data.get(bytes);
      String text;
      try {
         // A fresh decoder reports malformed input by throwing rather than substituting
         // characters, which is what lets the Latin-1 fallback run.
         text = StandardCharsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(bytes)).toString();
      } catch (CharacterCodingException e) {
         // Servers that do not send UTF-8 send Latin-1.
         text = new String(bytes, StandardCharsets.ISO_8859_1);
      }
      String title = null;
      boolean found = false;
      // The lazy groups stop each value at the first "';", so a title containing that sequence is
      // cut there.
      Matcher matcher = PAIR.matcher(text);
      while (matcher.find()) {
         found = true;
         // Other keys, such as StreamUrl, are read past.
         if (matcher.group(1).trim().equalsIgnoreCase("StreamTitle")) {
            // A later StreamTitle overwrites an earlier one; keys match after trimming and
            // ignoring case.
            title = matcher.group(2);
         }
      }
      // Any matched pair yields a frame: "StreamUrl='x';" gives one IcyEntry with a null title,
      // while text with no pair gives null.
      return found ? new MetadataFrame(buffer.timeUs, new Entry[] {new IcyEntry(title)}) : null;
   }
}
