/*
 * Polls a supplier of class_2487 tags on every server tick and sends the client the tag whenever
 * it is not equal to the last one seen. initialPacket reads the supplier once when it is applied
 * and stores that result, so later ticks send only changes made since the client's starting
 * packet. Null is compared like any other value.
 */
package com.pribevo.debug.inspectors.data;

import com.pribevo.debug.ComponentInspectorMod;
import com.pribevo.debug.Inspector;
import com.pribevo.debug.PacketWithSyncId;
import com.pribevo.debug.manager.ServerInspectorHelper;

import java.util.Objects;
import java.util.function.BiFunction;
import java.util.function.Supplier;

import net.fabricmc.fabric.api.networking.v1.FabricPacket;
import net.fabricmc.fabric.api.networking.v1.PacketType;
import net.minecraft.class_2487;
import net.minecraft.class_2540;
import net.minecraft.class_3222;

import org.jetbrains.annotations.Nullable;

public final class DataInspector implements Inspector<DataInspector.DataInspectorS2CPacket> {
    /**
     * The supplier runs once per tick per open inspector. Returning the same instance after
     * changing it in place compares equal to lastTag, so no packet is sent.
     */
    private final Supplier<@Nullable class_2487> tagSupplier;
    @Nullable
    private class_2487 lastTag;

    public DataInspector(Supplier<class_2487> tagSupplier) {
        this.tagSupplier = tagSupplier;
    }

    @Override
    public void serverTick(ServerInspectorHelper helper, class_3222 player) {
        var newTag = this.tagSupplier.get();
        if (!Objects.equals(this.lastTag, newTag)) {
            this.lastTag = newTag;
            helper.sendPacketToClient((subjectId, inspectorId) -> new DataInspectorS2CPacket(subjectId, inspectorId, newTag));
        }
    }

    @Override
    public BiFunction<Integer, Integer, DataInspectorS2CPacket> initialPacket() {
        // The assignment runs when the manager applies the function, not when initialPacket
        // returns. lastTag therefore matches what the client received.
        return (syncId, inspectorId) -> new DataInspectorS2CPacket(syncId, inspectorId, this.lastTag = this.tagSupplier.get());
    }

    public record DataInspectorS2CPacket(int inspectionSubjectId, int inspectorId, class_2487 tag) implements FabricPacket, PacketWithSyncId {
        public DataInspectorS2CPacket(class_2540 buf) {
            // Reads two ints and then the tag, in the same order write uses.
            this(buf.method_10816(), buf.method_10816(), buf.method_10798());
        }

        @Override
        public void write(class_2540 buf) {
            buf.method_10804(this.inspectionSubjectId);
            buf.method_10804(this.inspectorId);
            buf.method_10794(this.tag);
        }

        @Override
        public PacketType<?> getType() {
            return ComponentInspectorMod.DATA_INSPECTOR_UPDATE_PACKET;
        }
    }
}
