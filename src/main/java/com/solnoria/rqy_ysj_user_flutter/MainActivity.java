/*
 * Sets up the host activity's window when it is created. Once a key event sink is set, presses of
 * the volume keys are sent through that sink as "up" or "down" and no longer change the volume.
 * dispatchKeyEvent reads keyEventSink on every key event, so setting or clearing that field turns
 * the interception on or off at any moment. While the field is null, every key follows normal
 * handling.
 */
package com.solnoria.rqy_ysj_user_flutter;

import Z0.d_2;

import activityresult.ResultRegistry;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.solnoria.rqy_ysj_user_flutter.bgs.BgsClientPlugin;
import com.solnoria.rqy_ysj_user_flutter.bgs.BgsViewFactory;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.EventChannel;

import k1.h_2;

/**
 * 宿主 Activity：设置窗口旋转动画与刘海屏显示模式；
 * keyEventSink 就绪时拦截音量 +/- 键，分别回传 "up" / "down"。
 */
public final class MainActivity extends d_2 {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Jump-cut rotation switches the window to the new orientation without playing a rotation
        // animation.
        lp.rotationAnimation = WindowManager.LayoutParams.ROTATION_ANIMATION_JUMPCUT;
        // 刘海屏模式：API 30+ 取 ALWAYS，API 28+ 取 SHORT_EDGES，否则保持原值
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= Build.VERSION_CODES.P) {
            P0.d_2.v(lp, sdkInt >= Build.VERSION_CODES.R
                    ? WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
                    : WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
        }
        window.setAttributes(lp);
    }

    public h_2 keyEventSink;
    public String lastKeyName;
    public String lastKeyStatus;
    public BgsClientPlugin bgsPlugin;
    public final ResultRegistry resultRegistry = new ResultRegistry() {};

    @Override
    public final void configureFlutterEngine(FlutterEngine flutterEngine) {
        bgsPlugin = new BgsClientPlugin(this, flutterEngine.getDartExecutor());
        flutterEngine.getPlatformViewsController().getRegistry()
                .registerViewFactory("bgs_sdk_view", new BgsViewFactory(bgsPlugin));
        // Dart listening on "volume_keys" sets the sink and cancelling clears it, which turns the
        // volume key interception on and off.
        new EventChannel(flutterEngine.getDartExecutor(), "volume_keys").setStreamHandler(new EventChannel.StreamHandler() {
            @Override
            public void onListen(Object arguments, h_2 events) {
                keyEventSink = events;
            }

            @Override
            public void onCancel(Object arguments) {
                keyEventSink = null;
            }
        });
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!resultRegistry.onActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // The field is copied to a local so that the null check and the later success call both
        // use the same sink, even if the field changes in between.
        h_2 sink = keyEventSink;
        if (sink == null) {
            return super.dispatchKeyEvent(event);
        }
        int keyCode = event.getKeyCode();
        if (keyCode != KeyEvent.KEYCODE_VOLUME_UP) {
            if (keyCode != KeyEvent.KEYCODE_VOLUME_DOWN) {
                return super.dispatchKeyEvent(event);
            }
            // Only ACTION_DOWN sends a value, so each press reports once. The matching ACTION_UP
            // still returns true, so the system sees neither half of the press.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                sink.success("down");
                return true;
            }
        } else if (event.getAction() == KeyEvent.ACTION_DOWN) {
            sink.success("up");
        }
        // 音量键的其余事件一律吞掉
        return true;
    }
}
