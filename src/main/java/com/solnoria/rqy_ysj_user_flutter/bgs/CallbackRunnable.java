/*
 * A Runnable that holds a plugin and a selector, so a reassert action on that plugin can be queued
 * and run later.
 */
package com.solnoria.rqy_ysj_user_flutter.bgs;

/** 按 which 在 BgsSdkCallback 上执行对应的补发动作。 */
public final class CallbackRunnable implements Runnable {
    public final int which;
    public final BgsClientPlugin plugin;

    public CallbackRunnable(BgsClientPlugin plugin, int which) {
        this.which = which;
        this.plugin = plugin;
    }

    @Override
    public final void run() {
        // Any value other than 0, not only 1, takes the first-frame path.
        switch (this.which) {
            case 0:
                BgsSdkCallback.onPlayInfoReassert(this.plugin);
                return;
            default:
                BgsSdkCallback.onFirstFrameReassert(this.plugin);
                return;
        }
    }
}
