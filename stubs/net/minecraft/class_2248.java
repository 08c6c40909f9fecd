// Stand-in for Minecraft's block: a name, its properties and its default state; a plain replacement of the host's class.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.List;

public class class_2248 {
    private final class_2561 name;
    final List<class_2769<?>> properties;
    private final class_2680 defaultState;

    public class_2248(String name, class_2769<?>... properties) {
        this.name = class_2561.method_43470(name);
        this.properties = List.of(properties);
        var values = new LinkedHashMap<class_2769<?>, Comparable<?>>();
        this.properties.forEach(p -> values.put(p, p.values.get(0)));
        this.defaultState = new class_2680(this, values);
    }

    public class_2561 method_9518() {
        return this.name;
    }

    public class_2680 method_9564() {
        return this.defaultState;
    }
}
