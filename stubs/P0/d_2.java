/* The app's bundled AndroidX window helper, under its shrunk name. */
package P0;

import android.view.WindowManager;

public final class d_2 {
    private d_2() {}

    public static void v(WindowManager.LayoutParams lp, int mode) {
        lp.layoutInDisplayCutoutMode = mode;
    }
}
