/*
 * Client window for one inspection subject, holding its inspectors keyed by inspector id. Each
 * incoming packet for the subject either updates an existing inspector or creates one, and tick
 * and render reach the inspectors in the order they were first added. Closing is requested from
 * the server rather than done locally.
 */
package com.pribevo.debug;

import glm_.vec2.Vec2;

import imgui.ImGui;
import imgui.WindowFlag;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.FabricPacket;
import net.minecraft.class_310;
import net.minecraft.class_638;
import net.minecraft.class_746;

@Environment(EnvType.CLIENT)
public class InspectorWindow {
    /**
     * One-element array so ImGui can write back false when the title-bar close button is pressed.
     */
    private final boolean[] open = new boolean[]{true};
    private final String name;
    /**
     * Insertion order keeps each inspector's place fixed, so the layout does not reshuffle as
     * updates arrive.
     */
    private final Map<Integer, ClientInspector> inspectors = new LinkedHashMap<>();
    private final int syncId;

    public InspectorWindow(int syncId, String name) {
        this.syncId = syncId;
        this.name = name;
    }

    public <T extends FabricPacket & PacketWithSyncId, I extends ClientInspector> void createOrUpdateInspector(T packet, Function<T, I> factory) {
        var inspector = this.inspectors.get(packet.inspectorId());
        if (inspector != null) {
            inspector.update(packet);
        } else {
            inspectors.put(packet.inspectorId(), factory.apply(packet));
        }
    }

    public void requestClose() {
        ClientPlayNetworking.send(new CloseInspectorPacket(this.syncId, Optional.empty()));
    }

    public void clientTick(class_310 minecraft, class_638 level, class_746 player) {
        for (ClientInspector inspector : this.inspectors.values()) {
            inspector.clientTick(minecraft, level, player);
        }
    }

    public void clientRender(class_310 minecraft, class_638 level, class_746 player, ImGui gui) {
        gui.begin(name, open, WindowFlag.MenuBar.INSTANCE);

        // A zero width lets ImGui size the button to its label; a close by button or title bar
        // sends the request on each frame in which it holds.
        if (gui.button("Close", new Vec2(0.0F, 37.0F)) || !this.open[0]) {
            this.requestClose();
        }

        for (ClientInspector inspector : this.inspectors.values()) {
            inspector.clientRender(minecraft, level, player, gui);
        }

        gui.end();
    }
}
