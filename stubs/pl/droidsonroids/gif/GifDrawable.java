// Stand-in for android-gif-drawable (pl.droidsonroids.gif; the served AAR needs its native decoder, which does not load on the JVM): reads the GIF's frame delays and loop count, shows its first frame (decoded by BitmapFactory) and tells the listeners when each loop's time has run out.
package pl.droidsonroids.gif;

import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class GifDrawable extends Drawable implements Animatable {
    private final Bitmap firstFrame;
    private final int duration;
    private final int loopCount;
    private final int numberOfFrames;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final List<AnimationListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean running;
    private boolean recycled;
    private int loopsDone;
    private final Runnable loopEnd = new Runnable() {
        @Override
        public void run() {
            if (!running) return;
            loopsDone++;
            for (AnimationListener l : listeners) l.onAnimationCompleted(loopsDone - 1);
            if (loopCount != 0 && loopsDone >= loopCount) {
                running = false;
            } else {
                handler.postDelayed(this, duration);
            }
        }
    };

    public GifDrawable(AssetFileDescriptor afd) throws IOException {
        this(readAll(afd.createInputStream()));
        afd.close();
    }

    /**
     * Any stream is read to its end and closed here, unlike the library, which throws
     * IllegalArgumentException for a stream without mark support.
     */
    public GifDrawable(InputStream stream) throws IOException {
        this(readAll(stream));
    }

    public GifDrawable(byte[] bytes) throws IOException {
        if (bytes.length < 13 || bytes[0] != 'G' || bytes[1] != 'I' || bytes[2] != 'F') {
            throw new IOException("not a GIF");
        }
        int[] info = scan(bytes);
        numberOfFrames = info[0];
        duration = Math.max(info[1], 10);
        loopCount = info[2];
        firstFrame = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        start();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    /** Walks the GIF blocks: {frames, total delay in ms, loop count (0 = forever; 1 when the file has no loop extension)}. */
    private static int[] scan(byte[] b) {
        int frames = 0;
        int delay = 0;
        int loops = 1;
        int pos = 13;
        if ((b[10] & 0x80) != 0) pos += 3 * (1 << ((b[10] & 7) + 1));
        while (pos < b.length) {
            int block = b[pos++] & 0xff;
            if (block == 0x3B) break;
            if (block == 0x21 && pos < b.length) {
                int label = b[pos++] & 0xff;
                if (label == 0xF9 && pos + 4 < b.length) {
                    delay += ((b[pos + 2] & 0xff) | ((b[pos + 3] & 0xff) << 8)) * 10;
                } else if (label == 0xFF && pos + 15 < b.length && new String(b, pos + 1, 8).equals("NETSCAPE")) {
                    int count = (b[pos + 14] & 0xff) | ((b[pos + 15] & 0xff) << 8);
                    loops = count == 0 ? 0 : count + 1;
                }
                pos = skipSubBlocks(b, pos);
            } else if (block == 0x2C && pos + 9 <= b.length) {
                frames++;
                int flags = b[pos + 8] & 0xff;
                pos += 9;
                if ((flags & 0x80) != 0) pos += 3 * (1 << ((flags & 7) + 1));
                pos++;
                pos = skipSubBlocks(b, pos);
            } else {
                break;
            }
        }
        return new int[]{frames, delay, loops};
    }

    private static int skipSubBlocks(byte[] b, int pos) {
        while (pos < b.length) {
            int size = b[pos++] & 0xff;
            if (size == 0) break;
            pos += size;
        }
        return pos;
    }

    public void addAnimationListener(AnimationListener listener) {
        listeners.add(listener);
    }

    public boolean removeAnimationListener(AnimationListener listener) {
        return listeners.remove(listener);
    }

    public int getDuration() {
        return duration;
    }

    public int getLoopCount() {
        return loopCount;
    }

    public int getNumberOfFrames() {
        return numberOfFrames;
    }

    public boolean isAnimationCompleted() {
        return loopCount != 0 && loopsDone >= loopCount;
    }

    public boolean isRecycled() {
        return recycled;
    }

    public void recycle() {
        stop();
        recycled = true;
        if (firstFrame != null) firstFrame.recycle();
    }

    @Override
    public void start() {
        if (running || recycled) return;
        running = true;
        handler.postDelayed(loopEnd, duration);
    }

    @Override
    public void stop() {
        running = false;
        handler.removeCallbacks(loopEnd);
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public int getIntrinsicWidth() {
        return firstFrame == null ? -1 : firstFrame.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return firstFrame == null ? -1 : firstFrame.getHeight();
    }

    @Override
    public void draw(Canvas canvas) {
        if (firstFrame != null && !recycled) canvas.drawBitmap(firstFrame, null, getBounds(), paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }
}
