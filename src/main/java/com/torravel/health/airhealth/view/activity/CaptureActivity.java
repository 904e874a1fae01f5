/*
 * Scans QR codes either live from the camera or from a picture picked from the gallery, and sends
 * any text found to one handler. The camera opens only once the preview surface exists: onResume
 * opens it at once if the surface is already there, and otherwise surfaceCreated does it. Each
 * successful open creates a CaptureHandler, which runs decoding and reports back through
 * handleDecodeResult. onPause stops that handler and closes the camera, so each resume starts a
 * fresh session. A gallery pick is decoded on a worker thread by decodeImage, and both paths end
 * in handleScanResult or in a message dialog whose button restarts scanning.
 */
package com.torravel.health.airhealth.view.activity;

import android.Manifest;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import butterknife.BindView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.Result;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.torravel.health.airhealth.model.UriModel;
import com.torravel.health.airhealth.presenter.ScanPresenter;
import com.torravel.health.airhealth.presenter.impl.ScanPresenterImpl;
import com.torravel.health.airhealth.view.contract.ScanView;
import com.torravel.health.airhealth.widget.zxing.ImageUtils;
import com.torravel.health.airhealth.widget.zxing.camera.CameraManager;
import com.torravel.health.airhealth.widget.zxing.decoding.RGBLuminanceSource;
import com.torravel.health.airhealth.widget.zxing.decoding.CaptureHandler;
import com.torravel.health.airhealth.widget.zxing.decoding.InactivityTimer;
import com.torravel.health.airhealth.widget.zxing.view.ViewfinderView;
import com.torravel.health.base.view.activity.BaseActivity;
import com.torravel.health.domain.base.util.PhoneValidator;
import com.torravel.health.measure.helper.PermissionHelper;
import com.torravel.health.other.widget.dialog.BaseDialog;
import com.torravel.health.other.widget.dialog.MessageDialog;
import com.dravanex.tian.R;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

/**
 * 扫描二维码页面
 */
public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback, ScanView {

    @BindView(R.id.preview_view)
    SurfaceView surfaceView;
    @BindView(R.id.viewfinder_view)
    ViewfinderView viewfinderView;

    /**
     * Exists only while a camera session runs; it is null before initCamera succeeds and after
     * onPause.
     */
    private CaptureHandler captureHandler;
    /**
     * Whether the preview surface exists right now; surfaceCreated sets it, surfaceDestroyed
     * clears it, and onResume reads it.
     */
    private boolean hasSurface;
    /**
     * decodeFormats and characterSet are reset to null in onResume and passed as they are to each
     * new CaptureHandler.
     */
    private Vector<BarcodeFormat> decodeFormats;
    private String characterSet;
    private InactivityTimer inactivityTimer;
    private MediaPlayer mediaPlayer;
    /**
     * onResume sets playBeep from the ringer mode and sets vibrate to true.
     */
    private boolean playBeep;
    private boolean vibrate;

    ScanPresenter presenter = new ScanPresenterImpl();

    @Override
    protected int getResId() {
        return R.layout.scan_activity;
    }

    @Override
    protected void initData() {
        getTitleBar().setThemeColor(Color.WHITE);
        getTitleBar().setCaptionText("扫一扫").setRightText("相册").setRightClickAction(new Runnable() {
            @Override
            public void run() {
                // The gallery chooser opens only when storage access is granted; onActivityResult
                // matches its request code 200.
                PermissionHelper.requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, CaptureActivity.this, "您未授权健康助手读取本地相册权限,将无法打开相册,请在权限管理中开启存储权限", new Function1<Boolean, Unit>() {
                    @Override
                    public Unit invoke(Boolean isGranted) {
                        if (isGranted) {
                            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                            intent.setType("image/*");
                            Intent wrapperIntent = Intent.createChooser(intent, "选择二维码图片");
                            startActivityForResult(wrapperIntent, 200);
                        }
                        return Unit.INSTANCE;
                    }
                });
            }
        });

        presenter.attachView(this);

        // Sets up the camera manager that initCamera and onPause later reach through
        // CameraManager.get().
        CameraManager.init(getApplication());
        hasSurface = false;
        inactivityTimer = new InactivityTimer(this);
    }

    @Override
    protected void initThemeColor() {
        getTitleBar().setBackgroundColor(getResources().getColor(R.color.scan_bg));
    }

    @Override
    protected void onResume() {
        super.onResume();
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        // If the surface survived a pause, the camera opens now; otherwise the activity waits for
        // surfaceCreated to open it.
        if (hasSurface) {
            initCamera(surfaceHolder);
        } else {
            surfaceHolder.addCallback(this);
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
        decodeFormats = null;
        characterSet = null;

        playBeep = true;
        AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
        // Any ringer mode other than normal, such as silent or vibrate, turns the beep off until
        // the next resume.
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        // initBeepSound builds the player only while none exists, so later resumes reuse the first
        // one.
        initBeepSound();
        vibrate = true;
    }


    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    /**
     * Hands out the CaptureHandler as a plain Handler; it is null when no camera session runs.
     */
    public Handler getHandler() {
        return captureHandler;
    }

    public void drawViewfinder() {
        viewfinderView.drawViewfinder();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dropping the stopped handler lets the next initCamera create a new one for the reopened
        // camera.
        if (captureHandler != null) {
            captureHandler.stop();
            captureHandler = null;
        }
        CameraManager.get().closeCamera();
    }

    @Override
    protected void onDestroy() {
        inactivityTimer.shutdown();
        super.onDestroy();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The guard keeps a repeated callback from opening the camera twice.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    /**
     * If opening the camera throws, the method returns without a handler, and no scanning runs
     * until a later open succeeds.
     */
    private void initCamera(SurfaceHolder surfaceHolder) {
        try {
            CameraManager.get().openCamera(surfaceHolder);
        } catch (IOException ioe) {
            return;
        } catch (RuntimeException e) {
            return;
        }
        if (captureHandler == null) {
            captureHandler = new CaptureHandler(this, decodeFormats, characterSet);
        }
    }

    /**
     * Text containing the app's own scheme prefix anywhere becomes in-app navigation. Any other
     * text goes to the presenter, passed as both of its arguments.
     */
    public void handleScanResult(String result) {
        if(result.contains("dravanex://")){
            new UriModel().turnTo(result, this);
        }else {
            presenter.parseResult(result, result);
        }
    }

    public void handleDecodeResult(Result rawResult, Bitmap barcode) {
        // Each decoded result counts as activity for the inactivity timer.
        inactivityTimer.onActivity();
        playBeepAndVibrate();

        String resultString = rawResult.getText();
        // Empty text shows "扫描失败", blank text shows "扫描无结果", and
        // confirming either dialog restarts scanning.
        if (resultString.equals("")) {
            showMessageDialog("扫描失败");
        } else if (!PhoneValidator.isBlank(resultString)) {
            handleScanResult(resultString);
        } else {
            showMessageDialog("扫描无结果");
        }
    }

    private void playBeepAndVibrate() {
        // mediaPlayer is null when the beep is off or the sound failed to load, and then only the
        // vibration runs.
        if (playBeep && mediaPlayer != null) {
            mediaPlayer.start();
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(200);
        }
    }

    private void initBeepSound() {
        if (playBeep && mediaPlayer == null) {
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(beepListener);

            // The raw beep plays on the music stream at a tenth of full volume. If loading fails,
            // the player is dropped and no beep is tried.
            AssetFileDescriptor file = getResources().openRawResourceFd(R.raw.beep);
            try {
                mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
                file.close();
                mediaPlayer.setVolume(0.1f, 0.1f);
                mediaPlayer.prepare();
            } catch (IOException e) {
                mediaPlayer = null;
            }
        }
    }

    private final MediaPlayer.OnCompletionListener beepListener = new MediaPlayer.OnCompletionListener() {
        public void onCompletion(MediaPlayer mediaPlayer) {
            // Rewinding on completion lets the next start() play the beep from the beginning.
            mediaPlayer.seekTo(0);
        }
    };

    private String photoPath;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the chooser's code 200 is handled, and nothing happens when no intent comes back.
        if (requestCode == 200 && data != null) {
            // A file URI already carries the path after its prefix. Other URIs take the path from
            // the media store's DATA column, falling back to ImageUtils.getPath when that column
            // is null.
            if (data.getScheme().equals("file")) {
                photoPath = data.getDataString().replace("file://", "");
            } else {
                String[] proj = {android.provider.MediaStore.Images.Media.DATA};
                Cursor cursor = getContentResolver().query(data.getData(), proj, null, null, null);
                if (cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndexOrThrow(android.provider.MediaStore.Images.Media.DATA);
                    photoPath = cursor.getString(columnIndex);
                    if (photoPath == null) {
                        photoPath = ImageUtils.getPath(getApplicationContext(), data.getData());
                        Log.i("path  Utils", String.valueOf(photoPath));
                    }
                    Log.i("path", String.valueOf(photoPath));
                }
                cursor.close();
            }

            // Decoding the picture runs off the UI thread.
            Thread pathThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    //子线程运行
                    Result result = decodeImage(photoPath);
                    // The result text is normalized before the blank check and before it is
                    // handled.
                    if (result != null && !PhoneValidator.isBlank(PhoneValidator.normalize(result.toString()))) {
                        String resultString = PhoneValidator.normalize(result.toString());
                        handleScanResult(resultString);
                    } else {
                        // The dialog is shown on the UI thread, so this worker thread can end.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showMessageDialog("未检测到二维码");
                            }
                        });
                    }
                }
            });

            pathThread.start();

        }
    }

    private Bitmap barcodeBitmap;

    protected Result decodeImage(String path) {
        Result result = null;

        if (TextUtils.isEmpty(path)) {
            return result;
        }
        // The hints ask for UTF-8 content, extra effort, and PURE_BARCODE, which treats the
        // picture as holding only the code.
        Hashtable<DecodeHintType, Object> hints = new Hashtable<>();
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8"); //设置二维码内容的编码
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.PURE_BARCODE, Boolean.TRUE);
        BitmapFactory.Options options = new BitmapFactory.Options();

        // 先获取原大小
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only the size fields of options are filled, and no pixels
        // are loaded.
        barcodeBitmap = BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false; // 获取新的大小

        // Aims for a decoded height near 200 px. A 1000 px tall picture gives 5, which
        // BitmapFactory may round down to 4. A 150 px picture gives 0, which is raised to 1 below,
        // so it loads at full size.
        int sampleSize = (int) (options.outHeight / (float) 200);

        if (sampleSize <= 0) sampleSize = 1;
        options.inSampleSize = sampleSize;
        barcodeBitmap = BitmapFactory.decodeFile(path, options);

        // A file that cannot be read or decoded as a picture gives no bitmap, and so no result.
        if (barcodeBitmap == null) {
            return result;
        }

        RGBLuminanceSource source = new RGBLuminanceSource(barcodeBitmap);
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
        QRCodeReader reader = new QRCodeReader();
        try {
            // If no code is found or decoding fails, the exception is printed and the result stays
            // null.
            result = reader.decode(bitmap, hints);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    @Override
    public void restartScan() {
        // captureHandler exists only between a successful initCamera and onPause; without one
        // there is no scan to restart, and the next successful initCamera starts one.
        if (captureHandler != null) {
            captureHandler.restart();
        }
    }

    /**
     * Single-button dialog; pressing its button calls restartScan so live scanning resumes.
     */
    public void showMessageDialog(String msg) {
        new MessageDialog.Builder()
                .setMessage(msg)
                .setButtonTexts(new String[]{"确定"})
                .setContext(this)
                .setDialogButtonClickListener(new BaseDialog.DialogButtonClickListener() {
                    @Override
                    public void onClick(int which) {
                        restartScan();
                    }
                })
                .build()
                .show();
    }
}
