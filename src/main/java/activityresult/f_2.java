/* The launcher that register returns for a key of a registry. */
package activityresult;

/** register 返回的启动器。 */
public final class f_2 {
    public final ResultRegistry a;
    public final String b;

    public f_2(ResultRegistry registry, String key) {
        this.a = registry;
        this.b = key;
    }
}
