// Stand-in for Cardinal Components' "cardinal-components" entrypoint type.
package dev.onyxstudios.cca.api.v3.entity;

@FunctionalInterface
public interface EntityComponentInitializer {
    void registerEntityComponentFactories(EntityComponentFactoryRegistry registry);
}
