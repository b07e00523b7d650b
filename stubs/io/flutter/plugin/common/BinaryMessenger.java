/*
 * Stand-in for Flutter's BinaryMessenger (no Dart side runs): it keeps the handler the app sets for
 * each channel name and what the app sends toward Dart, so a caller can play the Dart side.
 */
package io.flutter.plugin.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BinaryMessenger {
    private final HashMap<String, Object> handlers = new HashMap<>();
    private final HashMap<String, List<MethodCall>> sent = new HashMap<>();

    public void setHandler(String channel, Object handler) {
        handlers.put(channel, handler);
    }

    /** The handler the app set for a channel: a MethodCallHandler or a StreamHandler. */
    public Object getHandler(String channel) {
        return handlers.get(channel);
    }

    public void send(String channel, MethodCall call) {
        sent.computeIfAbsent(channel, c -> new ArrayList<>()).add(call);
    }

    /** What the app has sent toward Dart on a channel, oldest first. */
    public List<MethodCall> sent(String channel) {
        return sent.getOrDefault(channel, new ArrayList<>());
    }
}
