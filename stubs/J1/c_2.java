/* The app's bundled Kotlin text helper, under its shrunk name: l0 cuts a text to at most 120 characters. */
package J1;

public final class c_2 {
    private c_2() {}

    public static String l0(String s) {
        return s.length() <= 120 ? s : s.substring(0, 120);
    }
}
