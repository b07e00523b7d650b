/* Stand-in for Flutter's PlatformViewRegistry: keeps each factory under its view type for the host to look up. */
package io.flutter.plugin.platform;

import java.util.HashMap;

public final class PlatformViewRegistry {
    private final HashMap<String, PlatformViewFactory> factories = new HashMap<>();

    public boolean registerViewFactory(String viewTypeId, PlatformViewFactory factory) {
        return factories.putIfAbsent(viewTypeId, factory) == null;
    }

    public PlatformViewFactory getFactory(String viewTypeId) {
        return factories.get(viewTypeId);
    }
}
