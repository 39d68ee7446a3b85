/*
 * An immutable value: all three fields are final and set only by the constructor, and redirect may
 * be null.
 */
package unnamed;

import java.net.URL;

/**
 * The backend's answer: its status, where it redirects (or null), and how long to wait before
 * the next request.
 */
public final class BackendResponse {
    public final int status;
    public final URL redirect;
    public final long nextRequestMillis;

    public BackendResponse(int status, URL redirect, long nextRequestMillis) {
        this.status = status;
        this.redirect = redirect;
        this.nextRequestMillis = nextRequestMillis;
    }
}
