/* Stand-in for Flutter's PlatformView (the Flutter host program is not rebuilt): the six calls the app's views answer. */
package io.flutter.plugin.platform;

import android.view.View;

public interface PlatformView {
    View getView();

    void onFlutterViewAttached(View flutterView);

    void onFlutterViewDetached();

    void onInputConnectionLocked();

    void onInputConnectionUnlocked();

    void dispose();
}
