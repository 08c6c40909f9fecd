// Stand-in for Minecraft's server player; a plain replacement of the host's class.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1297 {
    public final MinecraftServer field_13995;
    private final class_3218 world;
    private final boolean creative;
    final int opLevel;

    public class_3222(MinecraftServer server, class_3218 world, String name, class_2487 data, boolean creative, int opLevel) {
        super(name, data);
        this.field_13995 = server;
        this.world = world;
        this.creative = creative;
        this.opLevel = opLevel;
    }

    public class_3218 method_37908() {
        return this.world;
    }

    public boolean method_7338() {
        // The level is fixed at construction, whereas Minecraft asks the server on each check.
        return this.creative && this.opLevel >= 2;
    }
}
