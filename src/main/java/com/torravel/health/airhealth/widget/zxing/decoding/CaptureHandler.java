/*
 * Scans camera preview frames for a barcode on a worker thread and delivers the first hit on the
 * main thread. decodeLoop asks CameraManager for a frame about every 200 ms and decodes it with
 * the shared reader. On a match it posts the result and its frame as MSG_DECODED. handleMessage
 * then passes them to the activity's handleDecodeResult. The loop then ends until restart. stop
 * interrupts the worker and drops an undelivered result. CameraManager must be initialised before
 * the first restart, and frames come only while it is previewing.
 */
package com.torravel.health.airhealth.widget.zxing.decoding;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.torravel.health.airhealth.view.activity.CaptureActivity;
import com.torravel.health.airhealth.widget.zxing.camera.CameraManager;

import java.util.Collection;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.Vector;

/**
 * Decodes camera preview frames on a worker thread and hands the first code found to the
 * capture screen; scanning then pauses until restart().
 */
public final class CaptureHandler extends Handler {

    private static final int MSG_DECODED = 1;
    /**
     * Each miss waits 200 ms plus the decode time, so at most about five frames are tried per
     * second.
     */
    private static final long FRAME_INTERVAL_MS = 200;

    private final CaptureActivity activity;
    private final MultiFormatReader reader = new MultiFormatReader();
    /**
     * The worker reads these without a lock, so volatile makes stop's writes visible to it
     * promptly.
     */
    private volatile boolean running;
    private volatile Thread decodeThread;

    public CaptureHandler(CaptureActivity activity, Vector<BarcodeFormat> decodeFormats, String characterSet) {
        // Because the handler is bound to the main looper, handleMessage runs on the UI thread
        // whichever thread builds the handler.
        super(Looper.getMainLooper());
        this.activity = activity;
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // A null or empty format list falls back to QR codes only.
        Collection<BarcodeFormat> formats = decodeFormats == null || decodeFormats.isEmpty()
                ? EnumSet.of(BarcodeFormat.QR_CODE) : decodeFormats;
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        reader.setHints(hints);
        // Scanning begins as soon as the handler is built.
        restart();
    }

    /** Starts (again) pulling frames until one decodes. */
    public synchronized void restart() {
        // Calling restart while a loop is running is ignored, so at most one worker is ever
        // current.
        if (running) {
            return;
        }
        running = true;
        activity.drawViewfinder();
        // A worker left over from an earlier run sees that decodeThread is no longer itself and
        // quits, even if running was set true again.
        decodeThread = new Thread(this::decodeLoop, "capture-decode");
        decodeThread.start();
    }

    public synchronized void stop() {
        running = false;
        if (decodeThread != null) {
            decodeThread.interrupt();
            decodeThread = null;
        }
        // This drops a result the worker posted but the main thread has not yet handled.
        removeMessages(MSG_DECODED);
    }

    private void decodeLoop() {
        while (running && Thread.currentThread() == decodeThread) {
            Bitmap frame = CameraManager.get().requestFrame();
            // A null frame, for example while the camera is not previewing, skips decoding and
            // just waits.
            Result result = frame == null ? null : decode(frame);
            if (result != null) {
                // The current-thread check and the post happen under the same lock that stop
                // holds. The result is therefore either never sent or removed by stop, never
                // delivered after it.
                synchronized (this) {
                    if (Thread.currentThread() != decodeThread) {
                        return;
                    }
                    // Clearing running here lets a later restart start a fresh worker.
                    running = false;
                    obtainMessage(MSG_DECODED, new Object[]{result, frame}).sendToTarget();
                }
                return;
            }
            try {
                Thread.sleep(FRAME_INTERVAL_MS);
            } catch (InterruptedException e) {
                // An interrupt from stop ends the loop, even when it arrived during decoding,
                // since sleep then throws at once.
                return;
            }
        }
    }

    /**
     * The lock on reader guards the one reader against an old worker still decoding while a new
     * one starts. decodeWithState keeps the hints given to setHints, and reset clears state before
     * the next frame.
     */
    Result decode(Bitmap frame) {
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(frame)));
        synchronized (reader) {
            try {
                return reader.decodeWithState(bitmap);
            } catch (NotFoundException e) {
                return null;
            } finally {
                reader.reset();
            }
        }
    }

    @Override
    public void handleMessage(Message message) {
        // obj is the two-element array from decodeLoop: the Result first, then the frame it came
        // from.
        if (message.what == MSG_DECODED) {
            Object[] decoded = (Object[]) message.obj;
            activity.handleDecodeResult((Result) decoded[0], (Bitmap) decoded[1]);
        }
    }
}
