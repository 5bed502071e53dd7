// Stand-in for the analytics hit builder: it collects the fields of an event or an exception.
package com.google.analytics.tracking.android;

import java.util.LinkedHashMap;
import java.util.Map;

public class MapBuilder {
    private final Map<String, String> map = new LinkedHashMap<String, String>();

    private MapBuilder set(String key, Object value) {
        map.put(key, String.valueOf(value));
        return this;
    }

    public static MapBuilder createEvent(String category, String action, String label, Long value) {
        return new MapBuilder().set("hitType", "event").set("category", category)
                .set("action", action).set("label", label).set("value", value);
    }

    public static MapBuilder createException(String description, Boolean fatal) {
        return new MapBuilder().set("hitType", "exception").set("description", description)
                .set("fatal", fatal);
    }

    public Map<String, String> build() {
        return new LinkedHashMap<String, String>(map);
    }
}
