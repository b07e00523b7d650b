/*
 * Robolectric tests of BgsClientPlugin as MainActivity wires it. Each test builds the activity,
 * uses its stub messenger as the Dart side and takes the "bgs_sdk_view" factory. Dart's calls are
 * played through call, and sentToDart lists what the plugin invoked toward Dart. The tests cover
 * which view the plugin holds, the touch switch, the microphone uplink, the SDK callbacks' hop to
 * the main looper, and what PluginSupplier returns for each id.
 */
package com.solnoria.rqy_ysj_user_flutter.bgs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.mci.commonplaysdk.BgsSdk;
import com.solnoria.rqy_ysj_user_flutter.MainActivity;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;

import java.lang.reflect.Field;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.webrtc.SurfaceViewRenderer;

@RunWith(RobolectricTestRunner.class)
public class BgsClientPluginTest {
    private MainActivity activity;
    private BinaryMessenger dart;
    private PlatformViewFactory factory;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        dart = activity.getFlutterEngine().getDartExecutor();
        factory = activity.getFlutterEngine().getPlatformViewsController().getRegistry().getFactory("bgs_sdk_view");
    }

    /** Plays Dart's call on "bgs_client" and returns the answer. */
    private Object call(String method, Object arguments) {
        // The handler answers inside onMethodCall, so the one-slot array is filled before call
        // returns; errors come back as "error: " plus the message, so tests compare plain values.
        Object[] answer = new Object[1];
        ((MethodChannel.MethodCallHandler) dart.getHandler("bgs_client")).onMethodCall(new MethodCall(method, arguments),
                new MethodChannel.Result() {
                    @Override
                    public void success(Object result) {
                        answer[0] = result;
                    }

                    @Override
                    public void error(String errorCode, String errorMessage, Object errorDetails) {
                        answer[0] = "error: " + errorMessage;
                    }

                    @Override
                    public void notImplemented() {
                        answer[0] = "notImplemented";
                    }
                });
        return answer[0];
    }

    private List<String> sentToDart() {
        // Only method names are kept, in the order they were sent.
        return dart.sent("bgs_client").stream().map(c -> c.method).collect(Collectors.toList());
    }

    @Test
    public void stageViewIsHeldUntilItsOwnDispose() {
        PlatformView first = factory.create(activity, 1, null);
        assertSame(first.getView(), activity.bgsPlugin.sdkView);
        PlatformView second = factory.create(activity, 2, null);
        // Disposing an older view must not clear a newer one, matching detachSdkView, which clears
        // the view only if it is the one held.
        first.dispose();
        assertSame(second.getView(), activity.bgsPlugin.sdkView);
        second.dispose();
        assertNull(activity.bgsPlugin.sdkView);
    }

    @Test
    public void touchSwitchGatesTheStage() {
        View view = factory.create(activity, 1, null).getView();
        // A clickable view marks itself pressed when a DOWN reaches its own handling, so isPressed
        // shows whether the touch got through.
        view.setClickable(true);
        long now = SystemClock.uptimeMillis();
        assertTrue(view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0)));
        assertTrue(view.isPressed());
        assertEquals(List.of("onStageTap"), sentToDart());

        // The pressed state is reset so the next check reflects only the following event.
        view.setPressed(false);
        assertEquals(null, call("setTouchEnabled", false));
        assertTrue(view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0)));
        // With touch off the event is still reported as handled, but the view stays unpressed and
        // no second onStageTap goes to Dart.
        assertFalse(view.isPressed());
        assertEquals(List.of("onStageTap"), sentToDart());
        assertEquals("notImplemented", call("reboot", null));
    }

    @Test
    public void micUplinkNeedsPermissionAndSendsMessage211() throws InterruptedException {
        // Until RECORD_AUDIO is granted, startMic must answer with the MIC error carrying the
        // permission text, and the uplink must stay off.
        assertEquals("error: RECORD_AUDIO not granted", call("startMic", null));
        assertFalse(RqyMicUplink.INSTANCE.getRunningState());

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        assertEquals(true, call("startMic", null));
        long deadline = System.currentTimeMillis() + 5000;
        // Capture runs on its own thread, so the test polls the "BgsSdk" log every 20 ms for up to
        // 5 s until the stub logs a sendAVData line with message type 211.
        while (ShadowLog.getLogsForTag("BgsSdk").stream().noneMatch(l -> l.msg.startsWith("sendAVData(211,"))) {
            assertTrue("no audio reached BgsSdk", System.currentTimeMillis() < deadline);
            Thread.sleep(20);
        }
        call("stopMic", null);
        assertFalse(RqyMicUplink.INSTANCE.getRunningState());

        // A failed start keeps its error text cut to 120 characters.
        RqyMicUplink.INSTANCE.start(new ContextWrapper(activity) {
            @Override
            public Context getApplicationContext() {
                throw new IllegalStateException("x".repeat(300));
            }
        }, activity.bgsPlugin.sdk);
        assertEquals(120, RqyMicUplink.INSTANCE.getLastErr().length());
    }

    @Test
    public void playInfoAndFirstFrameReachDartOnTheMainLooper() {
        // The test uses the callback the plugin gave its BgsSdk to act as the cloud side.
        BgsSdk.Callback cloud = activity.bgsPlugin.sdk.callback;
        cloud.onPlayInfo("1280x720@30");
        cloud.onFirstFrame();
        // Robolectric's main looper runs posted tasks only when it is idled, so nothing has
        // reached Dart yet.
        assertTrue(sentToDart().isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("onPlayInfo", "onFirstFrame"), sentToDart());
        // Posting order is kept, and onPlayInfo carries the info string the callback stored on the
        // plugin.
        assertEquals("1280x720@30", dart.sent("bgs_client").get(0).arguments);
    }

    @Test
    public void pluginSupplierPicksRendererFieldOrNewObject() throws IllegalAccessException {
        // Id 0 yields the SdkView field that holds the WebRTC renderer, so reading it from a
        // factory-made view gives the SurfaceViewRenderer.
        Field renderer = (Field) new PluginSupplier(0).b();
        assertTrue(renderer.get(factory.create(activity, 1, null).getView()) instanceof SurfaceViewRenderer);
        Object one = new PluginSupplier(1).b();
        assertEquals(1, ((p1.b_2) one).a);
        // Id 1 makes a new object on each call, and another id such as 7 gives one built with 0.
        assertNotSame(one, new PluginSupplier(1).b());
        assertEquals(0, ((p1.b_2) new PluginSupplier(7).b()).a);
    }
}
