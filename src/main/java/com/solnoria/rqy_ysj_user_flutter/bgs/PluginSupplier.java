/*
 * Returns an object picked by which each time b is called. which is fixed at construction, so one
 * instance always produces the same kind of result.
 */
package com.solnoria.rqy_ysj_user_flutter.bgs;

import C1.a_2;

/** 按 which 分派的 a_2 实现：0 取 BgsClientPlugin.findWebRtcRenderField()，1 与其他值各新建一个 p1.b_2。 */
public final class PluginSupplier implements a_2 {
    public final int which;

    public PluginSupplier(int which) {
        this.which = which;
    }

    @Override
    public final Object b() {
        switch (this.which) {
            case 0:
                // For 0 no new object is created; the result is whatever the plugin's field lookup
                // returns, on every call.
                return BgsClientPlugin.findWebRtcRenderField();
            case 1:
                return new p1.b_2(1);
            default:
                return new p1.b_2(0);
        }
    }
}
