/*
 * Contract for one client-side inspector. clientTick may send edits, clientRender draws widgets,
 * and update takes a newer server packet; each shown implementation ignores other packet types.
 */
package com.pribevo.debug;

import imgui.ImGui;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.networking.v1.FabricPacket;
import net.minecraft.class_310;
import net.minecraft.class_638;
import net.minecraft.class_746;

@Environment(EnvType.CLIENT)
public interface ClientInspector {
    void clientTick(class_310 mc, class_638 level, class_746 player);

    void clientRender(class_310 mc, class_638 level, class_746 player, ImGui gui);

    void update(FabricPacket packet);
}
