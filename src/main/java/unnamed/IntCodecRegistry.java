/*
 * Registers six integer field configurations for IntValue, numbered 1 to 6 with the default value
 * config, when the class is first initialized. The encoder itself rejects every call by throwing
 * the exception built from its first argument.
 */
package unnamed;

public final class IntCodecRegistry implements Encoder {
   /**
    * INSTANCE is created before the static block runs, since static initializers run in textual
    * order.
    */
   public static final IntCodecRegistry INSTANCE = new IntCodecRegistry();

   @Override
   public final void encode(Object obj, Object obj2) {
      throw StringFormat.unsupported(obj);
   }

   static {
      Registry.register(Registry.intConfig(IntValue.class, new FieldConfig(1, ValueConfig.DEFAULT)));
      Registry.register(Registry.intConfig(IntValue.class, new FieldConfig(2, ValueConfig.DEFAULT)));
      Registry.register(Registry.intConfig(IntValue.class, new FieldConfig(3, ValueConfig.DEFAULT)));
      Registry.register(Registry.intConfig(IntValue.class, new FieldConfig(4, ValueConfig.DEFAULT)));
      Registry.register(Registry.intConfig(IntValue.class, new FieldConfig(5, ValueConfig.DEFAULT)));
      Registry.register(Registry.intConfig(IntValue.class, new FieldConfig(6, ValueConfig.DEFAULT)));
   }
}
