/* The app's bundled Kotlin supplier function type, under its shrunk name. */
package C1;

public interface a_2 {
    Object b();
}
