/*
 * Stand-in for the cloud-phone SDK's audio capture (no encoder): records PCM through AudioRecord on a
 * thread of its own and hands each buffer to the callback.
 */
package com.baidu.armvm.av;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;

import com.baidu.armvm.av.audio.AudioParamsBean;

import java.util.Arrays;

public final class AVUtils {
    public static final int MSG_AUDIO = 1;
    public static final int TYPE_PCM = 0;

    private static volatile Thread thread;

    private AVUtils() {}

    public static void startAudio(Context context, AudioParamsBean params, IAVcallback callback) {
        if (context.checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            callback.onRequestPermission(Manifest.permission.RECORD_AUDIO);
            throw new SecurityException("RECORD_AUDIO not granted");
        }
        stopAudio();
        int channelMask = params.channelCount == 2 ? AudioFormat.CHANNEL_IN_STEREO : AudioFormat.CHANNEL_IN_MONO;
        int frameSize = 2 * params.channelCount;
        int minSize = AudioRecord.getMinBufferSize(params.sampleRate, channelMask, AudioFormat.ENCODING_PCM_16BIT);
        int size = Math.max(minSize, frameSize) / frameSize * frameSize;
        AudioRecord record = new AudioRecord(params.audioSource, params.sampleRate, channelMask,
                AudioFormat.ENCODING_PCM_16BIT, size);
        record.startRecording();
        long bufferMillis = Math.max(1, size * 1000L / (params.sampleRate * frameSize));
        Thread t = new Thread(() -> {
            byte[] buffer = new byte[size];
            try {
                while (!Thread.currentThread().isInterrupted()) {
                    int n = record.read(buffer, 0, size);
                    if (n < 0) {
                        callback.onErr("AudioRecord.read failed: " + n);
                        return;
                    }
                    callback.sendAVData(MSG_AUDIO, TYPE_PCM, Arrays.copyOf(buffer, n));
                    Thread.sleep(bufferMillis);
                }
            } catch (InterruptedException e) {
                // stopAudio ends the capture.
            } finally {
                record.release();
            }
        }, "AVUtils-audio");
        thread = t;
        t.start();
    }

    public static void stopAudio() {
        Thread t = thread;
        thread = null;
        if (t != null) {
            t.interrupt();
            try {
                t.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
