/*
 * Puts a touch switch in front of SdkView. Each touch event asks the plugin whether input is
 * enabled. If it is not, the event is swallowed; if it is, SdkView handles it and the plugin is
 * then told about the tap.
 */
package com.solnoria.rqy_ysj_user_flutter.bgs;

import android.content.Context;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

import com.baidu.armvm.api.SdkView;

/**
 * 带触摸开关的 SdkView：plugin 关闭触摸时吞掉事件；
 * 开启时照常交给 SdkView 处理，并通知 plugin.onStageTap()。
 */
final class GatedSdkView extends SdkView {
    private final BgsClientPlugin plugin;

    public GatedSdkView(@NonNull Context context, @NonNull BgsClientPlugin plugin) {
        super(context);
        this.plugin = plugin;
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        if (!plugin.getTouchEnabled()) {
            // Touch disabled: consume the event without handling it.
            return true;
        } else {
            // The plugin is notified after SdkView has handled the event, whatever handled is.
            // This happens for every motion event that gets through, including moves and releases,
            // not only the first touch down.
            boolean handled = super.onTouchEvent(event);
            // Report the tap on the stage surface.
            plugin.onStageTap();
            return handled;
        }
    }
}
