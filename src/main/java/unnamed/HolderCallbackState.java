/*
 * Immutable record of a media source, the listener it was prepared with, and the holder callback
 * registered on it.
 */
package unnamed;

public final class HolderCallbackState {
   public final MediaSource mediaSource;
   public final SourceInfoListener listener;
   public final HolderListener callback;

   public HolderCallbackState(MediaSource mediaSource, SourceInfoListener listener, HolderListener callback) {
      this.mediaSource = mediaSource;
      this.listener = listener;
      this.callback = callback;
   }
}
