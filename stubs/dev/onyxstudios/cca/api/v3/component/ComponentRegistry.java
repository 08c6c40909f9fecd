// Stand-in for Cardinal Components' component registry: one key per identifier.
package dev.onyxstudios.cca.api.v3.component;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2960;

public final class ComponentRegistry {
    private static final Map<class_2960, ComponentKey<?>> KEYS = new HashMap<>();

    @SuppressWarnings("unchecked")
    public static <C extends Component> ComponentKey<C> getOrCreate(class_2960 id, Class<C> componentClass) {
        // Ignores componentClass; CCA rejects one identifier registered under two classes.
        return (ComponentKey<C>) KEYS.computeIfAbsent(id, ComponentKey::new);
    }

    public static ComponentKey<?> get(class_2960 id) {
        return KEYS.get(id);
    }
}
