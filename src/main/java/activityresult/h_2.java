/* A key's lifecycle a and the observers b that the key has put on it. */
package activityresult;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import java.util.ArrayList;

/** key 所绑定的生命周期及其观察者。 */
public final class h_2 {
    public final Lifecycle a;
    public final ArrayList<LifecycleEventObserver> b = new ArrayList<>();

    public h_2(Lifecycle lifecycle) {
        this.a = lifecycle;
    }
}
