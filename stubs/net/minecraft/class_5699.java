// Stand-in for Minecraft's codec collection: the text codec, as {"text": ...} JSON; a plain replacement of the host's class.
package net.minecraft;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

public final class class_5699 {
    public static final Codec<class_2561> field_40722 = new Codec<>(text -> {
        var json = new JsonObject();
        json.addProperty("text", text.getString());
        return json;
    }, json -> class_2561.method_43470(json.getAsJsonObject().get("text").getAsString()));
}
