// Stand-in for Fabric API's packet type: an identifier and the reader that builds the packet from a buffer.
package net.fabricmc.fabric.api.networking.v1;

import java.util.function.Function;

import net.minecraft.class_2540;
import net.minecraft.class_2960;

public final class PacketType<T extends FabricPacket> {
    private final class_2960 id;
    private final Function<class_2540, T> reader;

    private PacketType(class_2960 id, Function<class_2540, T> reader) {
        this.id = id;
        this.reader = reader;
    }

    public static <T extends FabricPacket> PacketType<T> create(class_2960 id, Function<class_2540, T> reader) {
        return new PacketType<>(id, reader);
    }

    /**
     * What the other side gets: the packet written into a buffer and read back from its bytes.
     */
    public T transfer(FabricPacket packet) {
        var buf = new class_2540();
        packet.write(buf);
        return this.reader.apply(buf);
    }

    @Override
    public String toString() {
        return this.id.toString();
    }
}
