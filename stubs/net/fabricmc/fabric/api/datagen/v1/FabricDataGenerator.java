// Stand-in for Fabric API's data generator, which the mod receives and never uses.
package net.fabricmc.fabric.api.datagen.v1;

public class FabricDataGenerator {
}
