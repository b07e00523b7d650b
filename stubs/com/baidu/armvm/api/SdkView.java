/* Stand-in for the cloud-phone SDK's SdkView (the cloud phone's screen is not rendered): a FrameLayout holding its render surface. */
package com.baidu.armvm.api;

import android.content.Context;
import android.widget.FrameLayout;

import org.webrtc.SurfaceViewRenderer;

public class SdkView extends FrameLayout {
    private final SurfaceViewRenderer renderer;

    public SdkView(Context context) {
        super(context);
        renderer = new SurfaceViewRenderer(context);
        addView(renderer);
    }
}
