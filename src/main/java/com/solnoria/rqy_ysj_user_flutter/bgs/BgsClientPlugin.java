/*
 * Joins the cloud-phone session to Dart over the "bgs_client" channel. It holds the SDK session, the
 * attached SDK view and the touch switch that the view reads, sends taps, play info and the first
 * frame to Dart, and starts or stops the microphone uplink when Dart asks.
 */
package com.solnoria.rqy_ysj_user_flutter.bgs;

import android.content.Context;

import com.baidu.armvm.api.SdkView;
import com.mci.commonplaysdk.BgsSdk;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.lang.reflect.Field;

/** 云手机会话与 Dart 之间的桥：触摸开关、画面视图、麦克风上行。 */
public final class BgsClientPlugin implements MethodChannel.MethodCallHandler {
    public final Context context;
    public final MethodChannel channel;
    public final BgsSdk sdk;
    public SdkView sdkView;
    public boolean touchEnabled = true;
    public volatile String playInfo;

    public BgsClientPlugin(Context context, BinaryMessenger messenger) {
        this.context = context;
        this.channel = new MethodChannel(messenger, "bgs_client");
        channel.setMethodCallHandler(this);
        this.sdk = new BgsSdk(new BgsSdkCallback(this));
    }

    public void attachSdkView(SdkView view) {
        sdkView = view;
    }

    public void detachSdkView(SdkView view) {
        if (sdkView == view) {
            sdkView = null;
        }
    }

    public boolean getTouchEnabled() {
        return touchEnabled;
    }

    public void onStageTap() {
        channel.invokeMethod("onStageTap", null);
    }

    /** SdkView 中首个 org.webrtc 类型的字段（即渲染面），找不到时为 null。 */
    public static Field findWebRtcRenderField() {
        for (Field field : SdkView.class.getDeclaredFields()) {
            if ("org.webrtc".equals(field.getType().getPackageName())) {
                field.setAccessible(true);
                return field;
            }
        }
        return null;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        switch (call.method) {
            case "setTouchEnabled":
                touchEnabled = (Boolean) call.arguments;
                result.success(null);
                return;
            case "startMic":
                RqyMicUplink.INSTANCE.start(context, sdk);
                if (RqyMicUplink.INSTANCE.getRunningState()) {
                    result.success(true);
                } else {
                    result.error("MIC", RqyMicUplink.INSTANCE.getLastErr(), null);
                }
                return;
            case "stopMic":
                RqyMicUplink.INSTANCE.stop();
                result.success(null);
                return;
            default:
                result.notImplemented();
        }
    }
}
