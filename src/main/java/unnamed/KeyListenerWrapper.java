/*
 * Forwarding KeyListener that passes each call and its result straight through to the wrapped
 * listener, adding no behavior of its own.
 */
package unnamed;

import android.text.Editable;
import android.text.method.KeyListener;
import android.view.KeyEvent;
import android.view.View;

/**
 * A KeyListener that passes each call to the one it wraps.
 */
public final class KeyListenerWrapper implements KeyListener {
    public final KeyListener wrapped;

    public KeyListenerWrapper(KeyListener wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public int getInputType() {
        // The input type is the wrapped listener's, so the editor sees the same keyboard settings.
        return this.wrapped.getInputType();
    }

    @Override
    public boolean onKeyDown(View view, Editable text, int keyCode, KeyEvent event) {
        // A true result means the wrapped listener handled the key press.
        return this.wrapped.onKeyDown(view, text, keyCode, event);
    }

    @Override
    public boolean onKeyUp(View view, Editable text, int keyCode, KeyEvent event) {
        return this.wrapped.onKeyUp(view, text, keyCode, event);
    }

    @Override
    public boolean onKeyOther(View view, Editable text, KeyEvent event) {
        // Keys that are neither plain presses nor releases are handled by the wrapped listener
        // too.
        return this.wrapped.onKeyOther(view, text, event);
    }

    @Override
    public void clearMetaKeyState(View view, Editable content, int states) {
        // Meta key state is cleared by the wrapped listener on the same content.
        this.wrapped.clearMetaKeyState(view, content, states);
    }
}
