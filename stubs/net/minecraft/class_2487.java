// Stand-in for Minecraft's NBT compound tag, holding its entries as JSON; a plain replacement of the host's class.
package net.minecraft;

import com.google.gson.JsonObject;

public final class class_2487 {
    final JsonObject json;

    public class_2487() {
        this(new JsonObject());
    }

    class_2487(JsonObject json) {
        this.json = json;
    }

    public void method_10582(String key, String value) {
        this.json.addProperty(key, value);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2487 tag && this.json.equals(tag.json);
    }

    @Override
    public int hashCode() {
        return this.json.hashCode();
    }
}
