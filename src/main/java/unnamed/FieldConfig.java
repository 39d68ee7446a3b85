/*
 * Immutable pairing of a field number with the value config that encodes that field.
 */
package unnamed;

public final class FieldConfig {
   public final int fieldNumber;
   public final ValueConfig config;

   public FieldConfig(int fieldNumber, ValueConfig config) {
      this.fieldNumber = fieldNumber;
      this.config = config;
   }
}
