/*
 * Server-to-client message that closes the inspection subject with the given id. The optional
 * inspector id is written as a second integer, with -1 meaning absent.
 */
package com.pribevo.debug;

import java.util.Optional;

import net.fabricmc.fabric.api.networking.v1.FabricPacket;
import net.fabricmc.fabric.api.networking.v1.PacketType;
import net.minecraft.class_2540;

public record CloseInspectorPacket(int inspectionSubjectId, Optional<Integer> inspectorId) implements FabricPacket {
    public CloseInspectorPacket(class_2540 buf) {
        // Reads in the same order write uses. Any negative second value becomes empty, so -1 gives
        // an empty Optional and 3 gives Optional[3].
        this(buf.method_10816(), Optional.of(buf.method_10816()).filter(i -> i >= 0));
    }

    @Override
    public void write(class_2540 buf) {
        buf.method_10804(this.inspectionSubjectId());
        buf.method_10804(this.inspectorId().orElse(-1));
    }

    @Override
    public PacketType<?> getType() {
        return ComponentInspectorMod.CLOSE_INSPECTOR_PACKET;
    }
}
