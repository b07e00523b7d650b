/* A registered key's entry: the callback a and the contract b that parses its raw results. */
package activityresult;

/** 登记项：回调与解析结果的契约。 */
public final class g_2 {
    public final b_2 a;
    public final e.a_2 b;

    public g_2(e.a_2 contract, b_2 callback) {
        this.a = callback;
        this.b = contract;
    }
}
