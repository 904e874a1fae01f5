// Stand-in for the phone's camera hardware (android.hardware.Camera preview frames), which a
// desktop or Robolectric run does not have. It hands the scanner the frames a runner or a test
// points it at: an image file named by the system property "camera.standin.image", or a bitmap
// given to show(). It only opens, closes and delivers frames; decoding stays in the app's code.
package camerastandin;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class CameraFrames {

    private static Bitmap shown;
    private static boolean open;

    private CameraFrames() {
    }

    /** Puts a picture in front of the lens; null takes it away. */
    public static synchronized void show(Bitmap frame) {
        shown = frame;
    }

    public static synchronized void open() {
        open = true;
    }

    public static synchronized void close() {
        open = false;
    }

    public static synchronized boolean isOpen() {
        return open;
    }

    /** The current preview frame, or null when the camera is closed or sees nothing. */
    public static synchronized Bitmap nextFrame() {
        if (!open) {
            return null;
        }
        if (shown != null) {
            return shown;
        }
        String path = System.getProperty("camera.standin.image");
        return path == null ? null : BitmapFactory.decodeFile(path);
    }
}
