/* The app's bundled Kotlin random source, under its shrunk name. */
package F1;

import java.util.Random;

public abstract class a_2 {
    public abstract Random a();
}
