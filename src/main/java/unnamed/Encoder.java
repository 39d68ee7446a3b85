/*
 * Two-argument encoding callback; each implementation gives the arguments their meaning.
 */
package unnamed;

public interface Encoder {
   void encode(Object obj, Object obj2);
}
