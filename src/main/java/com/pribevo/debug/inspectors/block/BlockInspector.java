/*
 * Watches one class_4208 position for a player and sends the client that position with its
 * class_2680 state whenever the state read there differs from the last one sent. initialPacket
 * does not read the world: it starts the client on class_2246.field_10124's default state, and the
 * first tick that can read the position then sends the real state. Each packet carries the subject
 * and inspector ids that ServerInspectorHelper fills in.
 */
package com.pribevo.debug.inspectors.block;

import com.pribevo.debug.ComponentInspectorMod;
import com.pribevo.debug.Inspector;
import com.pribevo.debug.PacketWithSyncId;
import com.pribevo.debug.manager.ServerInspectorHelper;

import java.util.Objects;
import java.util.function.BiFunction;

import net.fabricmc.fabric.api.networking.v1.FabricPacket;
import net.fabricmc.fabric.api.networking.v1.PacketType;
import net.minecraft.class_2246;
import net.minecraft.class_2540;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_4076;
import net.minecraft.class_4208;

import org.jetbrains.annotations.Nullable;

public final class BlockInspector implements Inspector<BlockInspector.BlockInspectorS2CPacket> {
    private final class_4208 pos;
    /**
     * Last state sent; it starts null, so the first non-null read triggers a send.
     */
    @Nullable
    private class_2680 lastState = null;

    public BlockInspector(class_4208 pos) {
        this.pos = pos;
    }

    @Override
    public void serverTick(ServerInspectorHelper helper, class_3222 player) {
        class_3218 world = player.field_13995.method_3847(this.pos.method_19442());
        // The tick does nothing when the lookup finds no world, or when method_8393 rejects the
        // two coordinates after class_4076.method_18675. lastState is then kept, so the next
        // readable tick compares against it.
        if (world != null && world.method_8393(class_4076.method_18675(this.pos.method_19446().method_10263()), class_4076.method_18675(this.pos.method_19446().method_10260()))) {
            var newState = world.method_8320(this.pos.method_19446());
            if (!Objects.equals(this.lastState, newState)) {
                this.lastState = newState;
                // The lambda sends the same newState it just stored. The helper runs it at once
                // with the current ids.
                helper.sendPacketToClient((subjectId, inspectorId) -> new BlockInspectorS2CPacket(subjectId, inspectorId, this.pos, newState));
            }
        }
    }

    @Override
    public BiFunction<Integer, Integer, BlockInspectorS2CPacket> initialPacket() {
        return (syncId, inspectorId) -> new BlockInspectorS2CPacket(syncId, inspectorId, this.pos, class_2246.field_10124.method_9564());
    }

    public record BlockInspectorS2CPacket(int inspectionSubjectId, int inspectorId, class_4208 pos, class_2680 state) implements FabricPacket, PacketWithSyncId {
        public BlockInspectorS2CPacket(class_2540 buf) {
            // Reads in exactly the order write emits: two ints, the position, then the state
            // through class_2680.field_24734. Both sides must change together.
            this(buf.method_10816(), buf.method_10816(), buf.method_44117(), buf.method_49394(class_2680.field_24734));
        }

        @Override
        public void write(class_2540 buf) {
            buf.method_10804(this.inspectionSubjectId);
            buf.method_10804(this.inspectorId);
            buf.method_44113(this.pos);
            buf.method_49395(class_2680.field_24734, this.state);
        }

        @Override
        public PacketType<?> getType() {
            return ComponentInspectorMod.BLOCK_INSPECTOR_UPDATE_PACKET;
        }
    }
}
