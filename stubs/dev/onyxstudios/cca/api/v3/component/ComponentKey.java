// Stand-in for Cardinal Components' component key: finds its component on a provider.
package dev.onyxstudios.cca.api.v3.component;

import dev.onyxstudios.cca.api.v3.entity.EntityComponentFactoryRegistry;

import java.util.NoSuchElementException;

import net.minecraft.class_2960;

public final class ComponentKey<C extends Component> {
    private final class_2960 id;

    ComponentKey(class_2960 id) {
        this.id = id;
    }

    public class_2960 getId() {
        return this.id;
    }

    @SuppressWarnings("unchecked")
    public C get(Object provider) {
        // Any object provides here, while CCA casts to ComponentProvider.
        var component = (C) EntityComponentFactoryRegistry.components(provider).get(this);
        if (component == null) {
            throw new NoSuchElementException(provider + " does not provide " + this.id);
        }
        return component;
    }

    public boolean isProvidedBy(Object provider) {
        return EntityComponentFactoryRegistry.components(provider).containsKey(this);
    }
}
