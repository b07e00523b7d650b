/* Stand-in for WebRTC's SurfaceViewRenderer (no video is rendered): a plain SurfaceView. */
package org.webrtc;

import android.content.Context;
import android.view.SurfaceView;

public class SurfaceViewRenderer extends SurfaceView {
    public SurfaceViewRenderer(Context context) {
        super(context);
    }
}
