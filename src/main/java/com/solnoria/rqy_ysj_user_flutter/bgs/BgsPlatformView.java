/*
 * Exposes one gated SDK view to Flutter as a platform view and ties that view's lifetime to the
 * plugin. The constructor builds the view and hands it to the plugin; dispose gives the same
 * instance back. The plugin is also passed into the view itself, which reads the plugin's touch
 * switch on each touch, so one plugin sees every view as Flutter creates and disposes them.
 */
package com.solnoria.rqy_ysj_user_flutter.bgs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import io.flutter.plugin.platform.PlatformView;

/**
 * Platform View —— 把 SDK 的 SdkView（以 GatedSdkView 包装）暴露给 Flutter widget tree。
 *
 * <p>创建时通过 {@code BgsClientPlugin.attachSdkView} 交给 plugin，
 * dispose 时通过 {@code BgsClientPlugin.detachSdkView} 解绑。</p>
 *
 * <p>触摸是否放行由 GatedSdkView 依 {@code BgsClientPlugin.getTouchEnabled()} 决定，
 * 放行的触摸会通知 {@code BgsClientPlugin.onStageTap()}。</p>
 */
public final class BgsPlatformView implements PlatformView {

    private final BgsClientPlugin plugin;
    private final GatedSdkView view;

    public BgsPlatformView(Context context, BgsClientPlugin plugin) {
        this.plugin = plugin;
        this.view = new GatedSdkView(context, plugin);
        // The view is attached in the constructor, so the plugin holds it before Flutter has asked
        // for it through getView.
        plugin.attachSdkView(view);
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    @SuppressLint("NewApi")
    public void onFlutterViewAttached(@NonNull View flutterView) {
        // No-op
    }

    @Override
    @SuppressLint("NewApi")
    public void onFlutterViewDetached() {
        // No-op
    }

    @Override
    @SuppressLint("NewApi")
    public void onInputConnectionLocked() {
        // No-op
    }

    @Override
    @SuppressLint("NewApi")
    public void onInputConnectionUnlocked() {
        // No-op
    }

    @Override
    public void dispose() {
        // The same instance that was attached is detached, so the plugin can match and drop its
        // reference. getView still returns this view afterwards.
        plugin.detachSdkView(view);
    }
}
