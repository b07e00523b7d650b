/*
 * The SDK session's callback for a plugin. The SDK reports on its own threads, so each report is
 * posted to the main looper as a CallbackRunnable, which sends it on to Dart.
 */
package com.solnoria.rqy_ysj_user_flutter.bgs;

import android.os.Handler;
import android.os.Looper;

import com.mci.commonplaysdk.BgsSdk;

/** BgsSdk 回调：在主线程把播放信息与首帧转发给 Dart。 */
public final class BgsSdkCallback implements BgsSdk.Callback {
    public final BgsClientPlugin plugin;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public BgsSdkCallback(BgsClientPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public void onPlayInfo(String info) {
        plugin.playInfo = info;
        mainHandler.post(new CallbackRunnable(plugin, 0));
    }

    @Override
    public void onFirstFrame() {
        mainHandler.post(new CallbackRunnable(plugin, 1));
    }

    public static void onPlayInfoReassert(BgsClientPlugin plugin) {
        plugin.channel.invokeMethod("onPlayInfo", plugin.playInfo);
    }

    public static void onFirstFrameReassert(BgsClientPlugin plugin) {
        plugin.channel.invokeMethod("onFirstFrame", null);
    }
}
