/*
 * Tells the client that a subject was opened, carrying its id and display name.
 */
package com.pribevo.debug;

import net.fabricmc.fabric.api.networking.v1.FabricPacket;
import net.fabricmc.fabric.api.networking.v1.PacketType;
import net.minecraft.class_2540;

public record NewInspectionSubjectPacket(int id, String name) implements FabricPacket {
    NewInspectionSubjectPacket(class_2540 buf) {
        // Reads a varint then a string, the same order write uses; changing one side alone breaks
        // decoding.
        this(buf.method_10816(), buf.method_19772());
    }

    @Override
    public void write(class_2540 buf) {
        buf.method_10804(this.id);
        buf.method_10814(this.name);
    }

    @Override
    public PacketType<?> getType() {
        return ComponentInspectorMod.NEW_INSPECTION_SUBJECT_PACKET;
    }
}
