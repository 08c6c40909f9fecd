// Stand-in for Cardinal Components' factory registry. It calls the "cardinal-components" entrypoints once, and gives each
// provider, on its first lookup, the components of every factory registered for its class (the host looks a player up
// when it joins). Here any class may have factories, so another mod can also give the scoreboard components.
package dev.onyxstudios.cca.api.v3.entity;

import dev.onyxstudios.cca.api.v3.component.Component;
import dev.onyxstudios.cca.api.v3.component.ComponentKey;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.BiConsumer;
import java.util.function.Function;

import net.fabricmc.loader.api.FabricLoader;

public final class EntityComponentFactoryRegistry {
    private static final List<BiConsumer<Object, Map<ComponentKey<?>, Component>>> FACTORIES = new ArrayList<>();
    private static final Map<Object, Map<ComponentKey<?>, Component>> CONTAINERS = new WeakHashMap<>();

    static {
        FabricLoader.getInstance().getEntrypointContainers("cardinal-components", EntityComponentInitializer.class)
                .forEach(c -> c.getEntrypoint().registerEntityComponentFactories(new EntityComponentFactoryRegistry()));
    }

    public <E, C extends Component> void registerFor(Class<E> target, ComponentKey<C> key, Function<E, ? extends C> factory) {
        FACTORIES.add((provider, components) -> {
            if (target.isInstance(provider)) {
                components.put(key, factory.apply(target.cast(provider)));
            }
        });
    }

    public static Map<ComponentKey<?>, Component> components(Object provider) {
        var components = CONTAINERS.get(provider);
        if (components == null) {
            components = new LinkedHashMap<>();
            CONTAINERS.put(provider, components);
            for (var factory : FACTORIES) {
                factory.accept(provider, components);
            }
        }
        return components;
    }
}
