/*
 * Provides one shared microphone uplink. start stores the SDK target and starts AVUtils capture
 * with a fixed callback. The capture thread then calls sendAVData, which forwards each buffer to
 * the stored target, and stop ends the capture and clears the target. All state lives in static
 * volatile fields, so INSTANCE is the only handle, and calling start a second time replaces the
 * target. No exception leaves these methods; callers learn the outcome from getRunningState and
 * getLastErr.
 */
package com.solnoria.rqy_ysj_user_flutter.bgs;

import J1.c_2;

import android.content.Context;
import android.media.MediaRecorder;
import android.util.Log;

import androidx.annotation.NonNull;

import com.baidu.armvm.av.AVUtils;
import com.baidu.armvm.av.IAVcallback;
import com.baidu.armvm.av.audio.AudioParamsBean;
import com.mci.commonplaysdk.BgsSdk;

/**
 * 麦克风上行：经 {@link AVUtils#startAudio} 采集音频（44.1kHz / 双声道 / 32kbps / MIC），
 * 在 {@link IAVcallback#sendAVData} 回调中把数据通过 {@code BgsSdk.sendAVData(211, type, data)} 发出。
 *
 * <p>启动、发送、停止中的异常只记日志（及 lastErr），不向外抛出。</p>
 */
public final class RqyMicUplink {

    private static final String TAG = "RqyMicUplink";

    /** 音频编码参数：44.1kHz 双声道 32kbps。 */
    private static final int SAMPLE_RATE = 44100;
    private static final int CHANNEL_COUNT = 2;
    private static final int BIT_RATE = 32000;
    private static final int ERR_MAX = 120;

    public static final RqyMicUplink INSTANCE = new RqyMicUplink();

    /** 采集是否已成功启动；由 start/stop 维护。 */
    private static volatile boolean runningState = false;
    public final boolean getRunningState() { return runningState; }
    /** 最近一次错误信息（经 c_2.l0 处理）；由采集回调线程写入，故为 volatile。 */
    private static volatile String lastErr = null;
    public final String getLastErr() { return lastErr; }

    /** sendAVData 的发送目标；start 时设置，stop 时清空。 */
    private static volatile BgsSdk target;

    private static final IAVcallback callback = new IAVcallback() {
        @Override public void log(Exception e, String s) {
            Log.d(TAG, "AVUtils: " + s, e);
        }

        @Override public void log(String s) {
            Log.d(TAG, "AVUtils: " + s);
        }

        @Override public void onErr(String s) {
            // 采集故障：只留痕，不阻断会话
            lastErr = c_2.l0(s);
            Log.w(TAG, "音频采集异常: " + s);
        }

        @Override public void onRequestPermission(String p) {
            // 仅记录告警，此处不发起权限申请
            Log.w(TAG, "RECORD_AUDIO 缺失上抛: " + p + "（手动路径不回话，Dart 侧 ensure 兜底）");
        }

        @Override public void sendAVData(int msgType, int type, byte[] audioData) {
            // The target is read once into a local, so a concurrent stop that nulls the field
            // between the check and the call cannot cause a NullPointerException.
            BgsSdk t = target;
            if (t == null) return;
            try {
                // msgType from the capture is ignored: every buffer goes out as message 211 with
                // the capture's own type value.
                t.sendAVData(211, type, audioData);
            } catch (Throwable e) {
                // 发送失败只记日志，不向回调线程抛出
                Log.w(TAG, "sendAVData(211," + type + "," + audioData.length + "B) 透传失败（静默续流）", e);
            }
        }
    };

    private RqyMicUplink() {}

    /** 启动麦克风采集并以 sdk 作为发送目标；失败时记录 lastErr，不抛出。 */
    public final void start(@NonNull Context context, @NonNull BgsSdk sdk) {
        try {
            AudioParamsBean params = new AudioParamsBean();
            params.sampleRate = SAMPLE_RATE;
            params.channelCount = CHANNEL_COUNT;
            params.bitRate = BIT_RATE;
            params.audioSource = MediaRecorder.AudioSource.MIC;
            params.isSaveAudioData = false;
            // The target is set before startAudio, so buffers that arrive as soon as capture
            // begins already have somewhere to go.
            target = sdk;
            AVUtils.startAudio(context.getApplicationContext(), params, callback);
            // runningState becomes true only when startAudio returns without throwing.
            runningState = true;
            Log.i(TAG, "startAudio(" + SAMPLE_RATE + "Hz/" + CHANNEL_COUNT + "ch/" + BIT_RATE
                    + "bps/MIC) → sendAVData(211) 直推（绕过 type:211）");
        } catch (Throwable e) {
            runningState = false;
            target = null;
            // If the exception has no message, its simple class name is used instead, so c_2.l0
            // always receives some text for this failure.
            lastErr = c_2.l0(e.getMessage() == null ? e.getClass().getSimpleName() : e.getMessage());
            Log.w(TAG, "start 失败（静默，不阻断会话）", e);
        }
    }

    /** 停止麦克风采集并清空发送目标。 */
    public final void stop() {
        // The finally block resets the state even when stopAudio throws, so after stop no more
        // buffers are sent. stop also calls stopAudio when capture was never started.
        try { AVUtils.stopAudio(); } catch (Throwable e) {
            Log.w(TAG, "stopAudio 失败（静默）", e);
        } finally { runningState = false; target = null; }
        Log.i(TAG, "stopAudio 已收口");
    }
}
