/*
 * Robolectric tests of MainActivity. Each test builds a fresh activity and then checks three
 * things: the window attributes it sets on start, the "volume_keys" stream it offers Dart, and how
 * results given to onActivityResult reach callbacks through its result registry, either directly
 * or through a ResultLifecycleObserver. The shared contract turns each raw result into the text
 * "code:action", so the expected lists compare plain strings.
 */
package com.solnoria.rqy_ysj_user_flutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.WindowManager;

import androidx.lifecycle.Lifecycle;

import activityresult.ResultLifecycleObserver;
import activityresult.ResultRegistry;

import io.flutter.plugin.common.EventChannel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Callbacks append here in arrival order; JUnit makes a new test instance per test method, so
     * the list starts empty in each test.
     */
    private final List<Object> got = new ArrayList<>();
    private final e.a_2 contract = new e.a_2() {
        @Override
        public Object a(int resultCode, Intent intent) {
            // RESULT_OK is -1 and RESULT_CANCELED is 0, so an OK result with action "a" becomes
            // "-1:a" and a cancelled one with "b" becomes "0:b".
            return resultCode + ":" + intent.getAction();
        }
    };
    private MainActivity activity;
    private ResultRegistry registry;

    @Before
    public void start() {
        // setup() takes the activity through create, start and resume, so whatever it installs in
        // those steps exists before any assertion.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        registry = activity.resultRegistry;
    }

    @Test
    public void startSetsJumpCutRotationAndCutoutMode() {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        assertEquals(WindowManager.LayoutParams.ROTATION_ANIMATION_JUMPCUT, lp.rotationAnimation);
        // 3 is LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS.
        assertEquals(3, lp.layoutInDisplayCutoutMode);
    }

    @Test
    public void volumeKeysGoToDartOnlyWhileItListens() {
        EventChannel.StreamHandler keys =
                (EventChannel.StreamHandler) activity.getFlutterEngine().getDartExecutor().getHandler("volume_keys");
        List<Object> events = new ArrayList<>();
        // events::add stands in for Dart's event sink, so every event the activity emits lands in
        // the list.
        keys.onListen(null, events::add);
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP)));
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)));
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_DOWN)));
        assertFalse(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
        // Both the down and the up of each volume key are consumed, yet only one event per key
        // arrives, while KEYCODE_A is left unconsumed.
        assertEquals(List.of("up", "down"), events);

        // Once Dart cancels, a volume press must add nothing; its return value is not checked
        // here.
        keys.onCancel(null);
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertEquals(List.of("up", "down"), events);
    }

    @Test
    public void activityResultsReachTheirKey() {
        registry.register("pick", contract, got::add);
        Integer code = registry.requestCodeByKey.get("pick");
        // The test only requires codes at or above 65536 (2^16).
        assertTrue(code >= 65536);
        // Not in registeredKeys: kept until the key's next register, which keeps the code.
        activity.onActivityResult(code, Activity.RESULT_OK, new Intent("a"));
        assertTrue(got.isEmpty());
        registry.register("pick", contract, got::add);
        assertEquals(List.of("-1:a"), got);
        assertEquals(code, registry.requestCodeByKey.get("pick"));

        // Listed: one direct delivery, then the next result for the key waits.
        registry.registeredKeys.add("pick");
        activity.onActivityResult(code, Activity.RESULT_CANCELED, new Intent("b"));
        activity.onActivityResult(code, Activity.RESULT_OK, new Intent("c"));
        // "c" is missing, so after one direct delivery the key's next result was held rather than
        // delivered.
        assertEquals(List.of("-1:a", "0:b"), got);

        registry.unregister("pick");
        // Unregister is expected to drop the held "c" result as well.
        assertFalse(registry.pendingResultBundle.containsKey("pick"));
        // The old code no longer matches any key, so the registry declines the result and got
        // stays at two entries.
        assertFalse(registry.onActivityResult(code, Activity.RESULT_OK, new Intent("d")));
        assertEquals(2, got.size());
    }

    @Test
    public void lifecycleObserverDeliversOnStartAndUnregistersOnDestroy() {
        // Only a code is reserved with no callback, so result "a" has nowhere to go and must wait
        // for the observer.
        registry.reserveRequestCode("photo");
        Integer code = registry.requestCodeByKey.get("photo");
        activity.onActivityResult(code, Activity.RESULT_OK, new Intent("a"));
        ResultLifecycleObserver observer = new ResultLifecycleObserver(registry, "photo", got::add, contract);
        observer.onStateChanged(null, Lifecycle.Event.ON_START);
        assertEquals(List.of("-1:a"), got);

        // Between ON_STOP and the next ON_START, result "b" is held and only the later ON_START
        // hands it over.
        observer.onStateChanged(null, Lifecycle.Event.ON_STOP);
        activity.onActivityResult(code, Activity.RESULT_OK, new Intent("b"));
        assertEquals(1, got.size());
        observer.onStateChanged(null, Lifecycle.Event.ON_START);
        assertEquals(List.of("-1:a", "-1:b"), got);

        // ON_DESTROY is expected to unregister the key, which removes its request code.
        observer.onStateChanged(null, Lifecycle.Event.ON_DESTROY);
        assertFalse(registry.requestCodeByKey.containsKey("photo"));
    }
}
