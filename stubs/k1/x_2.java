/* Stand-in for Flutter's StandardMessageCodec; a is its shared instance. */
package k1;

public final class x_2 {
    public static final x_2 a = new x_2();
}
