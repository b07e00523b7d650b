/* The app's bundled Kotlin class made with one int, under its shrunk name. */
package p1;

public final class b_2 {
    public final int a;

    public b_2(int a) {
        this.a = a;
    }
}
