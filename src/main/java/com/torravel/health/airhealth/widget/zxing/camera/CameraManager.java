package com.torravel.health.airhealth.widget.zxing.camera;

import android.app.Application;
import android.graphics.Bitmap;
import android.view.SurfaceHolder;

import java.io.IOException;

import camerastandin.CameraFrames;

/**
 * Opens and closes the camera for the scanner and hands out its preview frames.
 */
public final class CameraManager {

    private static CameraManager cameraManager;

    private final Application context;
    private boolean previewing;

    private CameraManager(Application context) {
        this.context = context;
    }

    public static void init(Application context) {
        if (cameraManager == null) {
            cameraManager = new CameraManager(context);
        }
    }

    public static CameraManager get() {
        return cameraManager;
    }

    public void openCamera(SurfaceHolder holder) throws IOException {
        if (holder == null) {
            throw new IOException("no preview surface");
        }
        CameraFrames.open();
        previewing = true;
    }

    public void closeCamera() {
        previewing = false;
        CameraFrames.close();
    }

    public boolean isPreviewing() {
        return previewing;
    }

    /** The latest preview frame, or null while nothing is in view. */
    public Bitmap requestFrame() {
        return previewing ? CameraFrames.nextFrame() : null;
    }
}
