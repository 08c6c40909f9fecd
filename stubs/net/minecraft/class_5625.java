// Stand-in for Minecraft's NBT text formatter: writes a tag as SNBT text; a plain replacement of the host's class.
package net.minecraft;

import com.google.gson.JsonElement;

import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

public class class_5625 {
    public String method_32283(class_2487 tag) {
        return this.snbt(tag.json);
    }

    private String snbt(JsonElement element) {
        if (element.isJsonObject()) {
            return element.getAsJsonObject().entrySet().stream().map(e -> e.getKey() + ": " + this.snbt(e.getValue())).collect(Collectors.joining(", ", "{", "}"));
        }
        if (element.isJsonArray()) {
            return StreamSupport.stream(element.getAsJsonArray().spliterator(), false).map(this::snbt).collect(Collectors.joining(", ", "[", "]"));
        }
        return element.getAsJsonPrimitive().isString() ? element.toString() : element.getAsString();
    }
}
