// Stand-in for Minecraft's block entity: its type and data; a plain replacement of the host's class.
package net.minecraft;

public class class_2586 {
    private final class_2960 type;
    private final class_2487 data;

    public class_2586(class_2960 type, class_2487 data) {
        this.type = type;
        this.data = data;
    }

    public class_2487 method_38242() {
        var tag = new class_2487(this.data.json.deepCopy());
        tag.method_10582("id", this.type.toString());
        return tag;
    }
}
