/*
 * Gathers static helpers that build strings and an unsupported-value exception.
 */
package unnamed;

public abstract class StringFormat {
   /**
    * Appends to the caller's builder, so its earlier contents lead the result: a builder holding
    * "x=" with 5 and "ms" gives "x=5ms".
    */
   public static final String format(StringBuilder sb, int value, String suffix) {
      return sb.append(value).append(suffix).toString();
   }

   public static final String format(int value, String prefix) {
      return prefix + value;
   }

   /** The exception an encoder throws for a value it can't encode; returned for the caller to throw. */
   public static final RuntimeException unsupported(Object value) {
      // A null value yields the message "Unsupported value: null".
      return new UnsupportedOperationException("Unsupported value: " + (value == null ? null : value.getClass().getName()));
   }
}
