/*
 * Routes activity results back to callbacks by string key. Each key reserves a random request
 * code. onActivityResult turns a code back into its key and then either calls the key's callback
 * or stores the raw result until register or a lifecycle start picks it up. registeredKeys is
 * checked before a direct delivery and the key is removed after it. unregister frees a request
 * code only when the key is not in that list, and drops any result still pending.
 */
package activityresult;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.LifecycleEventObserver;

import java.util.ArrayList;
import java.util.HashMap;

/** 按 key 管理 requestCode、结果回调与尚未投递结果的注册表。 */
public abstract class ResultRegistry {
    public final HashMap<Integer, String> keyByRequestCode = new HashMap<>();
    public final HashMap<String, Integer> requestCodeByKey = new HashMap<>();
    public final HashMap<String, h_2> keyedLaunchers = new HashMap<>();
    public ArrayList<String> registeredKeys = new ArrayList<>();
    public final transient HashMap<String, g_2> entries = new HashMap<>();
    public final HashMap<String, Object> pendingResults = new HashMap<>();
    public final Bundle pendingResultBundle = new Bundle();

    public final boolean onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The int request code is boxed to an Integer, which matches the Integer keys that
        // reserveRequestCode stores. Codes this registry never reserved return false.
        String key = this.keyByRequestCode.get(requestCode);
        if (key == null) {
            return false;
        }
        g_2 entry = this.entries.get(key);
        if (entry != null) {
            b_2 callback = entry.a;
            // A direct delivery needs both a live entry and the key in registeredKeys. The key is
            // removed after one delivery, so a second result for the same code goes to pending
            // storage.
            if (callback != null && this.registeredKeys.contains(key)) {
                callback.a(entry.b.a(resultCode, intent));
                this.registeredKeys.remove(key);
                return true;
            }
        }
        // 暂无可投递的回调：保存结果，待登记时再投递
        this.pendingResults.remove(key);
        this.pendingResultBundle.putParcelable(key, new a_2(resultCode, intent));
        return true;
    }

    public final f_2 register(String key, e.a_2 contract, b_2 callback) {
        // Reserving first keeps the key's request code stable across repeated register calls,
        // because reserveRequestCode leaves an existing code alone.
        reserveRequestCode(key);
        g_2 entry = new g_2(contract, callback);
        this.entries.put(key, entry);
        // Results are delivered in the same order as on a lifecycle start: parsed results first,
        // then bundle results parsed by this contract.
        if (this.pendingResults.containsKey(key)) {
            Object result = this.pendingResults.get(key);
            this.pendingResults.remove(key);
            callback.a(result);
        }
        a_2 pending = this.pendingResultBundle.getParcelable(key);
        if (pending != null) {
            this.pendingResultBundle.remove(key);
            callback.a(contract.a(pending.a, pending.b));
        }
        return new f_2(this, key);
    }

    public final void reserveRequestCode(String key) {
        Integer existing = this.requestCodeByKey.get(key);
        if (existing == null) {
            // requestCode 取 65536 以上、尚未占用的随机值
            // nextInt(2147418112) gives 0 to 2147418111, and adding 65536 gives 65536 to
            // 2147483647. For example, 0 becomes 65536 and 2147418111 becomes Integer.MAX_VALUE,
            // so the sum never overflows. The loop draws again until the code is not already
            // taken.
            int nextInt = F1.d_2.a.a().nextInt(2147418112);
            int requestCode;
            while (true) {
                requestCode = nextInt + 65536;
                if (!this.keyByRequestCode.containsKey(requestCode)) {
                    break;
                }
                nextInt = F1.d_2.a.a().nextInt(2147418112);
            }
            // Both maps are written together, so each code maps to exactly one key and that key
            // maps back to the code.
            this.keyByRequestCode.put(requestCode, key);
            this.requestCodeByKey.put(key, requestCode);
        }
    }

    public final void unregister(String key) {
        Integer requestCode;
        // The request code is released only if the key is not in registeredKeys. Because &&
        // short-circuits, requestCodeByKey keeps the key whenever the key is still listed.
        if (!this.registeredKeys.contains(key) && (requestCode = this.requestCodeByKey.remove(key)) != null) {
            this.keyByRequestCode.remove(requestCode);
        }
        this.entries.remove(key);
        if (this.pendingResults.containsKey(key)) {
            Object result = this.pendingResults.get(key);
            Log.w("ActivityResultRegistry", "Dropping pending result for request " + key + ": " + result);
            this.pendingResults.remove(key);
        }
        Bundle bundle = this.pendingResultBundle;
        if (bundle.containsKey(key)) {
            Object parcelable = bundle.getParcelable(key);
            Log.w("ActivityResultRegistry", "Dropping pending result for request " + key + ": " + parcelable);
            bundle.remove(key);
        }
        // Each observer stored for the key is removed from its lifecycle. The list is then cleared and
        // the launcher removed, so a later unregister of the same key finds nothing here to undo.
        h_2 launcher = this.keyedLaunchers.get(key);
        if (launcher != null) {
            ArrayList<LifecycleEventObserver> observers = launcher.b;
            for (int i = 0; i < observers.size(); i++) {
                launcher.a.removeObserver(observers.get(i));
            }
            observers.clear();
            this.keyedLaunchers.remove(key);
        }
    }
}
