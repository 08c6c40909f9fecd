// Stand-in for Minecraft's block state: a block and a value per property, written as {"Name", "Properties"} JSON by its codec;
// a plain replacement of the host's class.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public final class class_2680 {
    public static final Codec<class_2680> field_24734 = new Codec<>(class_2680::toJson, class_2680::fromJson);
    private final class_2248 block;
    private final Map<class_2769<?>, Comparable<?>> values;

    class_2680(class_2248 block, Map<class_2769<?>, Comparable<?>> values) {
        this.block = block;
        this.values = values;
    }

    public class_2248 method_26204() {
        return this.block;
    }

    public Collection<class_2769<?>> method_28501() {
        return this.values.keySet();
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
        // Gives null for a property the state lacks, whereas Minecraft throws
        // IllegalArgumentException.
        return (T) this.values.get(property);
    }

    public <T extends Comparable<T>, V extends T> class_2680 method_11657(class_2769<T> property, V value) {
        // Adds any property and value, whereas Minecraft throws IllegalArgumentException when the
        // block lacks the property or the value is not allowed.
        if (value.equals(this.values.get(property))) {
            return this;
        }
        var changed = new LinkedHashMap<>(this.values);
        changed.put(property, value);
        return new class_2680(this.block, changed);
    }

    private static JsonElement toJson(class_2680 state) {
        var json = new JsonObject();
        json.addProperty("Name", class_7923.field_41175.method_10221(state.block).toString());
        var properties = new JsonObject();
        state.values.forEach((p, v) -> properties.addProperty(p.method_11899(), v.toString()));
        json.add("Properties", properties);
        return json;
    }

    private static class_2680 fromJson(JsonElement element) {
        var json = element.getAsJsonObject();
        var id = json.get("Name").getAsString().split(":", 2);
        var state = class_7923.field_41175.get(new class_2960(id[0], id[1])).method_9564();
        var properties = json.getAsJsonObject("Properties");
        for (var property : state.block.properties) {
            if (properties.has(property.method_11899())) {
                state = withParsed(state, property, properties.get(property.method_11899()).getAsString());
            }
        }
        return state;
    }

    private static <T extends Comparable<T>> class_2680 withParsed(class_2680 state, class_2769<T> property, String value) {
        return property.method_11900(value).map(v -> state.method_11657(property, v)).orElse(state);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2680 state && this.block == state.block && this.values.equals(state.values);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.block, this.values);
    }
}
