/* The app's bundled Kotlin default random, under its shrunk name: a is the one shared source. */
package F1;

import java.util.Random;

public final class d_2 extends a_2 {
    public static final d_2 a = new d_2();

    private final Random random = new Random();

    @Override
    public Random a() {
        return random;
    }
}
