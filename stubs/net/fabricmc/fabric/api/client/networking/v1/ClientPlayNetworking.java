// Stand-in for Fabric API's client networking: the client's packets reach the server's receivers as its player's.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.FabricPacket;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.PacketType;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_746;

public final class ClientPlayNetworking {
    /**
     * The server player this client plays as, set by the host when it joins.
     */
    public static class_3222 connection;
    private static final Map<PacketType<?>, PlayPacketHandler<?>> RECEIVERS = new HashMap<>();

    public static <T extends FabricPacket> boolean registerGlobalReceiver(PacketType<T> type, PlayPacketHandler<T> handler) {
        return RECEIVERS.putIfAbsent(type, handler) == null;
    }

    public static void send(FabricPacket packet) {
        ServerPlayNetworking.receive(connection, packet);
    }

    /**
     * A packet from the server.
     */
    @SuppressWarnings("unchecked")
    public static void receive(FabricPacket packet) {
        var type = (PacketType<FabricPacket>) packet.getType();
        var handler = (PlayPacketHandler<FabricPacket>) RECEIVERS.get(type);
        if (handler != null) {
            // The response sender is null here; Fabric API passes a sender for the connection.
            handler.receive(type.transfer(packet), class_310.method_1551().field_1724, null);
        }
    }

    @FunctionalInterface
    public interface PlayPacketHandler<T extends FabricPacket> {
        void receive(T packet, class_746 player, PacketSender responseSender);
    }
}
