// Stand-in for androidx.media's AudioAttributesImpl (androidx.media is not served here): the
// platform audio attributes behind an AudioAttributesCompat.
package androidx.media;

/**
 * Declares only getAudioAttributes, unlike androidx.media's AudioAttributesImpl, which also
 * reports usage, content type and flags.
 */
public interface AudioAttributesImpl {
    Object getAudioAttributes();
}
