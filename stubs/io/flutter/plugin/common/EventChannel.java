/* Stand-in for Flutter's EventChannel: Dart listens through the StreamHandler and gets events in the sink. */
package io.flutter.plugin.common;

import k1.h_2;

public final class EventChannel {
    private final BinaryMessenger messenger;
    private final String name;

    public EventChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setStreamHandler(StreamHandler handler) {
        messenger.setHandler(name, handler);
    }

    public interface StreamHandler {
        void onListen(Object arguments, h_2 events);

        void onCancel(Object arguments);
    }
}
