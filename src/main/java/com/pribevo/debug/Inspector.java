package com.pribevo.debug;

import com.pribevo.debug.manager.ServerInspectorHelper;

import java.util.function.BiFunction;

import net.fabricmc.fabric.api.networking.v1.FabricPacket;
import net.minecraft.class_3222;

/**
 * Server-side view of one subject. It is ticked for its inspecting player, and P is the first
 * packet sent to that player's client.
 */
public interface Inspector<P extends PacketWithSyncId & FabricPacket> {
    /**
     * Update the server data for this inspector, and optionally send the information to the given inspecting player.
     * @param inspectingPlayer The player inspecting this data.
     */
    void serverTick(ServerInspectorHelper helper, class_3222 inspectingPlayer);

    /**
     * Get the packet to use when first sending this inspector to the client.
     */
    BiFunction<Integer, Integer, P> initialPacket();
}
