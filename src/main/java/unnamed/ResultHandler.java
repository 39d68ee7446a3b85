/*
 * Declares the two callbacks through which camera lists and failures are delivered.
 */
package unnamed;

/**
 * Receives camera lists from a source of camera presence, and its errors.
 */
public interface ResultHandler {
    void updateCameraList(Object cameras);

    void onError(Throwable error);
}
