// Stand-in for androidx.media's AudioAttributesImplApi21 (androidx.media is not served here):
// wraps the platform AudioAttributes on API 21 and later.
package androidx.media;

import android.media.AudioAttributes;

/**
 * Only holds and returns the platform attributes, unlike androidx.media's class, which also
 * reports usage and flags from them.
 */
public class AudioAttributesImplApi21 implements AudioAttributesImpl {
    public final AudioAttributes mAudioAttributes;

    public AudioAttributesImplApi21(AudioAttributes audioAttributes) {
        this.mAudioAttributes = audioAttributes;
    }

    @Override
    public Object getAudioAttributes() {
        return this.mAudioAttributes;
    }
}
