/*
 * Wraps an integer code; equality and hash depend only on the code, and toString always reports
 * the cause as null.
 */
package unnamed;

public final class StateError {
   public final int code;

   @Override
   public final boolean equals(Object obj) {
      if (obj == this) {
         return true;
      } else {
         if (obj instanceof StateError) {
            StateError error = (StateError)obj;
            if (this.code == error.code) {
               return true;
            }
         }

         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Uses only code, so equal errors hash alike; int overflow in the multiplication is harmless
      // here.
      return (this.code ^ 1000003) * 1000003;
   }

   @Override
   public final String toString() {
      return StringFormat.format(new StringBuilder("StateError{code="), this.code, ", cause=null}");
   }

   public StateError(final int code) {
      this.code = code;
   }
}
