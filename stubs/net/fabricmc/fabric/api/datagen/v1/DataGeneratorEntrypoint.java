// Stand-in for Fabric API's "fabric-datagen" entrypoint type; the host here runs no data generation.
package net.fabricmc.fabric.api.datagen.v1;

@FunctionalInterface
public interface DataGeneratorEntrypoint {
    void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator);
}
