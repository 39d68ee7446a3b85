/*
 * Immutable pairing of a field number with the object config used for that field.
 */
package unnamed;

public final class ObjectFieldConfig {
   public final int fieldNumber;
   public final ObjectConfig config;

   public ObjectFieldConfig(int fieldNumber, ObjectConfig config) {
      this.fieldNumber = fieldNumber;
      this.config = config;
   }
}
