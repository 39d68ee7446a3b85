/*
 * No-argument callback interface with a single onInitialized method.
 */
package unnamed;

/**
 * Run once loading has finished.
 */
public interface InitCallback {
    void onInitialized();
}
