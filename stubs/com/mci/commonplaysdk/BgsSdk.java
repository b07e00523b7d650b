/*
 * Stand-in for the cloud-phone SDK's session (no cloud phone is reached): it keeps the app's callback,
 * so a caller can play the cloud side, and logs what would go up.
 */
package com.mci.commonplaysdk;

import android.util.Log;

public class BgsSdk {
    public final Callback callback;

    public BgsSdk(Callback callback) {
        this.callback = callback;
    }

    public void sendAVData(int msgType, int type, byte[] data) {
        Log.d("BgsSdk", "sendAVData(" + msgType + "," + type + "," + data.length + "B)");
    }

    public interface Callback {
        void onPlayInfo(String info);

        void onFirstFrame();
    }
}
