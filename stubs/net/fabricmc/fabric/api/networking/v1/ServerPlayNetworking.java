// Stand-in for Fabric API's server networking: a packet for the player the client plays as reaches the client's receiver.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_3222;

public final class ServerPlayNetworking {
    private static final Map<PacketType<?>, PlayPacketHandler<?>> RECEIVERS = new HashMap<>();

    public static <T extends FabricPacket> boolean registerGlobalReceiver(PacketType<T> type, PlayPacketHandler<T> handler) {
        return RECEIVERS.putIfAbsent(type, handler) == null;
    }

    public static void send(class_3222 player, FabricPacket packet) {
        // Any other player's packets are dropped; Fabric API sends them.
        if (player == ClientPlayNetworking.connection) {
            ClientPlayNetworking.receive(packet);
        }
    }

    /**
     * A packet from the client of the given player.
     */
    @SuppressWarnings("unchecked")
    public static void receive(class_3222 player, FabricPacket packet) {
        var type = (PacketType<FabricPacket>) packet.getType();
        var handler = (PlayPacketHandler<FabricPacket>) RECEIVERS.get(type);
        if (handler != null) {
            handler.receive(type.transfer(packet), player, null);
        }
    }

    @FunctionalInterface
    public interface PlayPacketHandler<T extends FabricPacket> {
        void receive(T packet, class_3222 player, PacketSender responseSender);
    }
}
