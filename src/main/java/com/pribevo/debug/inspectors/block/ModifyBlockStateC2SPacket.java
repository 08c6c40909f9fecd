/*
 * Carries a position and a class_2680 state from client to server as a
 * REQUEST_MODIFY_BLOCKSTATE_PACKET. It uses the same encoding as BlockInspectorS2CPacket without
 * the two ids, so the two must change together.
 */
package com.pribevo.debug.inspectors.block;

import com.pribevo.debug.ComponentInspectorMod;

import net.fabricmc.fabric.api.networking.v1.FabricPacket;
import net.fabricmc.fabric.api.networking.v1.PacketType;
import net.minecraft.class_2540;
import net.minecraft.class_2680;
import net.minecraft.class_4208;

public record ModifyBlockStateC2SPacket(class_4208 pos, class_2680 state) implements FabricPacket {
    public ModifyBlockStateC2SPacket(class_2540 buf) {
        this(buf.method_44117(), buf.method_49394(class_2680.field_24734));
    }

    @Override
    public void write(class_2540 buf) {
        buf.method_44113(this.pos);
        buf.method_49395(class_2680.field_24734, this.state);
    }

    @Override
    public PacketType<?> getType() {
        return ComponentInspectorMod.REQUEST_MODIFY_BLOCKSTATE_PACKET;
    }
}
