/*
 * Links one key of a ResultRegistry to a lifecycle. While started, the key has an entry holding
 * its contract and callback, so results are delivered directly. While stopped, results wait in the
 * registry's pending stores and are replayed at the next start. The observer keeps no state of its
 * own and edits the registry's maps directly.
 */
package activityresult;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.HashMap;

/**
 * 随生命周期管理单个 key 的结果回调：ON_START 登记并投递挂起的结果，
 * ON_STOP 移除登记，ON_DESTROY 从注册表注销该 key。
 */
public final class ResultLifecycleObserver implements LifecycleEventObserver {
    public final ResultRegistry registry;
    public final String key;
    public final b_2 callback;
    public final e.a_2 contract;

    public ResultLifecycleObserver(ResultRegistry resultRegistry, String key, b_2 callback, e.a_2 contract) {
        this.registry = resultRegistry;
        this.key = key;
        this.callback = callback;
        this.contract = contract;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        ResultRegistry resultRegistry = this.registry;
        Bundle bundle = resultRegistry.pendingResultBundle;
        HashMap<String, g_2> entries = resultRegistry.entries;
        HashMap<String, Object> pendingResults = resultRegistry.pendingResults;
        if (Lifecycle.Event.ON_START.equals(event)) {
            // Every start puts a new entry for the key, replacing any earlier one.
            entries.put(key, new g_2(this.contract, this.callback));
            // Already-parsed results are delivered first. Raw results from the bundle are then
            // parsed through the contract. Each is removed before its callback runs, so it is
            // delivered only once.
            if (pendingResults.containsKey(key)) {
                Object result = pendingResults.get(key);
                pendingResults.remove(key);
                this.callback.a(result);
            }
            // A bundle entry holds the result code in a and the Intent in b, the same way
            // onActivityResult stores them.
            a_2 pending = bundle.getParcelable(key);
            if (pending != null) {
                bundle.remove(key);
                this.callback.a(this.contract.a(pending.a, pending.b));
            }
            return;
        }
        if (Lifecycle.Event.ON_STOP.equals(event)) {
            // Stop removes only the entry. The request code stays reserved, so a result that
            // arrives while stopped still maps to this key and is kept as pending.
            entries.remove(key);
        } else if (Lifecycle.Event.ON_DESTROY.equals(event)) {
            resultRegistry.unregister(key);
        }
        // Any event other than start, stop or destroy changes nothing.
    }
}
