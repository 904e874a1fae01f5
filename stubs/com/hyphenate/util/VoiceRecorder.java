// Stand-in for the Hyphenate chat SDK (com.hyphenate; a chat service that is not rebuilt): records a voice message with MediaRecorder (AMR) and reports the loudness (0..13) to the handler every 100 ms while recording.
package com.hyphenate.util;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import java.io.File;

public class VoiceRecorder {
    private final Handler handler;
    private MediaRecorder recorder;
    private boolean recording;
    private long startTime;
    private File file;

    public VoiceRecorder(Handler handler) {
        this.handler = handler;
    }

    public String startRecording(String appKey, String toChatUsername, Context context) {
        discardRecording();
        try {
            File dir = new File(context.getFilesDir(), "voice");
            if (!dir.exists()) dir.mkdirs();
            file = new File(dir, (toChatUsername == null ? "voice" : toChatUsername) + System.currentTimeMillis() + ".amr");
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setAudioChannels(1);
            recorder.setAudioSamplingRate(8000);
            recorder.setAudioEncodingBitRate(64);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.prepare();
            recorder.start();
            recording = true;
            startTime = SystemClock.elapsedRealtime();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    while (recording) {
                        try {
                            Message msg = new Message();
                            MediaRecorder current = recorder;
                            msg.what = current == null ? 0 : current.getMaxAmplitude() * 13 / 0x7FFF;
                            handler.sendMessage(msg);
                            Thread.sleep(100);
                        } catch (Exception e) {
                            return;
                        }
                    }
                }
            }, "VoiceRecorder").start();
        } catch (Exception e) {
            recording = false;
            if (recorder != null) recorder.release();
            recorder = null;
        }
        return file == null ? null : file.getAbsolutePath();
    }

    public void discardRecording() {
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException ignored) {
            }
            recorder.release();
            recorder = null;
            if (file != null && file.exists() && !file.isDirectory()) file.delete();
        }
        recording = false;
    }

    /** Stops and answers the length in seconds, or a negative number when nothing was recorded. */
    public int stopRecoding() {
        if (recorder == null) return -1;
        recording = false;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            recorder.release();
            recorder = null;
            return -1;
        }
        recorder.release();
        recorder = null;
        if (file == null || !file.exists() || !file.isFile() || file.length() == 0) return -1;
        return (int) (SystemClock.elapsedRealtime() - startTime) / 1000;
    }

    public boolean isRecording() {
        return recording;
    }

    public String getVoiceFilePath() {
        return file == null ? null : file.getAbsolutePath();
    }

    public String getVoiceFileName(String uid) {
        return file == null ? null : file.getName();
    }
}
