/* The app's bundled AndroidX activity result contract, under its shrunk name: a parses a result. */
package e;

import android.content.Intent;

public abstract class a_2 {
    public abstract Object a(int resultCode, Intent intent);
}
