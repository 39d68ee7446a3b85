/*
 * Encodes four renderer support values into one int by shifting and OR-ing.
 */
package unnamed;

/**
 * Packs a renderer's support into one int: format support (0-4) in bits 0-2, adaptive support (0-3)
 * in bits 3-4, tunneling (0-1) in bit 5 and hardware acceleration (0-1) in bit 6.
 */
public final class RendererCapabilities {
   public static int create(int format, int adaptive, int tunneling, int hardware) {
      // Example: create(4, 2, 1, 0) gives 4 | 16 | 32 = 52; nothing masks the inputs, so an
      // out-of-range value spills into the next field.
      return format | adaptive << 3 | tunneling << 5 | hardware << 6;
   }
}
