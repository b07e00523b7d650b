/* The callback that receives a key's parsed result. */
package activityresult;

/** 结果回调。 */
public interface b_2 {
    void a(Object result);
}
