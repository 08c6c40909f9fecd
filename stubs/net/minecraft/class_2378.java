// Stand-in for Minecraft's registry: entries by identifier and back; a plain replacement of the host's class.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2378<T> {
    private final Map<class_2960, T> byId = new HashMap<>();
    private final Map<T, class_2960> ids = new HashMap<>();

    public T register(class_2960 id, T value) {
        this.byId.put(id, value);
        this.ids.put(value, id);
        return value;
    }

    public T get(class_2960 id) {
        return this.byId.get(id);
    }

    public class_2960 method_10221(T value) {
        return this.ids.get(value);
    }
}
