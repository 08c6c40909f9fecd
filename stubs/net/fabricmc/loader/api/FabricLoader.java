// Stand-in for Fabric Loader: reads every fabric.mod.json on the class path and creates the classes named under an
// entrypoint, one instance per class.
package net.fabricmc.loader.api;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    private final Map<String, Object> instances = new HashMap<>();

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public <T> List<EntrypointContainer<T>> getEntrypointContainers(String key, Class<T> type) {
        List<EntrypointContainer<T>> containers = new ArrayList<>();
        var loader = FabricLoader.class.getClassLoader();
        try {
            for (var url : Collections.list(loader.getResources("fabric.mod.json"))) {
                try (var reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    var entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
                    if (entrypoints == null || !entrypoints.has(key)) {
                        continue;
                    }
                    for (var entry : entrypoints.getAsJsonArray(key)) {
                        // Only a class name is read here, while Fabric also takes "Class::member"
                        // references and an "adapter" key.
                        var className = entry.isJsonObject() ? entry.getAsJsonObject().get("value").getAsString() : entry.getAsString();
                        if (!this.instances.containsKey(className)) {
                            this.instances.put(className, Class.forName(className, true, loader).getDeclaredConstructor().newInstance());
                        }
                        containers.add(new EntrypointContainer<>(type.cast(this.instances.get(className))));
                    }
                }
            }
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException("Could not create the entrypoints for " + key, e);
        }
        return containers;
    }

    public record EntrypointContainer<T>(T getEntrypoint) {
    }
}
