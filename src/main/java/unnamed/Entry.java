/*
 * The null defaults mean an entry wraps no nested metadata; populate copies the entry's own data
 * into a metadata builder.
 */
package unnamed;

/** One piece of a metadata frame. An entry that wraps nested metadata gives its format and bytes. */
public interface Entry {
   default Format getWrappedFormat() {
      return null;
   }

   default byte[] getWrappedBytes() {
      return null;
   }

   void populate(PlayerMetadataBuilder builder);
}
