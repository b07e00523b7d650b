/* Stand-in for Flutter's PlatformViewFactory: the host asks it for a view of its view type. */
package io.flutter.plugin.platform;

import android.content.Context;

import k1.x_2;

public abstract class PlatformViewFactory {
    private final x_2 createArgsCodec;

    public PlatformViewFactory(x_2 createArgsCodec) {
        this.createArgsCodec = createArgsCodec;
    }

    public abstract PlatformView create(Context context, int viewId, Object args);
}
