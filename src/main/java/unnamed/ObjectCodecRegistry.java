/*
 * Registers three object field configurations for ObjectValue, numbered 1 to 3 with the default
 * object config, on class initialization. encode always throws the exception that
 * StringFormat.unsupported builds from its first argument.
 */
package unnamed;

public final class ObjectCodecRegistry implements Encoder {
   public static final ObjectCodecRegistry INSTANCE = new ObjectCodecRegistry();

   @Override
   public final void encode(Object obj, Object obj2) {
      throw StringFormat.unsupported(obj);
   }

   static {
      Registry.register(Registry.objectConfig(ObjectValue.class, new ObjectFieldConfig(1, ObjectConfig.DEFAULT)));
      Registry.register(Registry.objectConfig(ObjectValue.class, new ObjectFieldConfig(2, ObjectConfig.DEFAULT)));
      Registry.register(Registry.objectConfig(ObjectValue.class, new ObjectFieldConfig(3, ObjectConfig.DEFAULT)));
   }
}
