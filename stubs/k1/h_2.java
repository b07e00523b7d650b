/* Stand-in for Flutter's EventChannel.EventSink: Dart's end of an event stream. */
package k1;

public interface h_2 {
    void success(Object event);
}
