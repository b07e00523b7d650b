/*
 * Flutter calls this factory to build SDK platform views, and it gives the same plugin to every
 * view it makes.
 */
package com.solnoria.rqy_ysj_user_flutter.bgs;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;

import k1.x_2;

/** 为 Flutter 创建承载 SDK 画面的 {@link BgsPlatformView}。 */
public final class BgsViewFactory extends PlatformViewFactory {
    private final BgsClientPlugin plugin;

    public BgsViewFactory(BgsClientPlugin plugin) {
        // PlatformViewFactory uses x_2.a as the codec that decodes creation arguments.
        super(x_2.a);
        this.plugin = plugin;
    }

    @Override
    @NonNull
    public PlatformView create(@NonNull Context context, int viewId, @Nullable Object args) {
        // viewId and args are ignored, so every view is built the same way and bound to this one
        // plugin.
        return new BgsPlatformView(context, plugin);
    }
}
