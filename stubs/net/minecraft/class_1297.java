// Stand-in for Minecraft's entity: a name and its data; Cardinal Components gives it getComponent. A plain replacement of the host's class.
package net.minecraft;

import dev.onyxstudios.cca.api.v3.component.Component;
import dev.onyxstudios.cca.api.v3.component.ComponentKey;

public class class_1297 {
    private final String name;
    private final class_2487 data;

    public class_1297(String name, class_2487 data) {
        this.name = name;
        this.data = data;
    }

    public String method_5820() {
        return this.name;
    }

    public class_2487 method_5662(class_2487 tag) {
        this.data.json.entrySet().forEach(e -> tag.json.add(e.getKey(), e.getValue().deepCopy()));
        return tag;
    }

    public <C extends Component> C getComponent(ComponentKey<C> key) {
        return key.get(this);
    }
}
