// Stand-in for CameraX's CloseCameraDeviceOnCameraGraphCloseQuirk (androidx.camera is not served
// here): the device quirk that the camera device must be closed when its camera graph closes.
// Only its type is used, to look it up in the QuirkRegistry.
package androidx.camera.camera2.compat.quirk;

public class CloseCameraDeviceOnCameraGraphCloseQuirk {
}
