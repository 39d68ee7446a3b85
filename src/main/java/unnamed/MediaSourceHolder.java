/*
 * Bookkeeping around one media source: a unique id, an offset, a removed flag and the ids of its
 * live periods.
 */
package unnamed;

import java.util.ArrayList;

public final class MediaSourceHolder {
   public final MediaSource mediaSource;
   /**
    * A fresh Object per holder, so ids compare by identity and no two holders share one.
    */
   public final Object id = new Object();
   public int offset;
   public boolean removed;
   /** Ids of the holder's live periods. */
   public final ArrayList activeCallbacks = new ArrayList();

   public MediaSourceHolder(MediaSource mediaSource) {
      this.mediaSource = mediaSource;
   }
}
