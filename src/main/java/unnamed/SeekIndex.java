/*
 * Declares a time-indexed lookup: count, index by time, time by index, list by time.
 */
package unnamed;

import java.util.List;

public interface SeekIndex {
   List cuesAt(long t);

   int getCount();

   int indexOfTime(long t);

   long timeOf(int index);
}
