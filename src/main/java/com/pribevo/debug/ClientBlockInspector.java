/*
 * Keeps a block position and block state received from the server and shows each property of the
 * state as a combo box. The chosen index for each property is kept in a one-element array that the
 * combo can write to. On each tick those indices are turned back into property values. If that
 * produces a different state object, it is sent to the server as a ModifyBlockStateC2SPacket. A
 * new server packet replaces the position and state and drops both caches, so they are rebuilt
 * from the new state on the next render.
 */
package com.pribevo.debug;

import com.pribevo.debug.inspectors.block.BlockInspector;
import com.pribevo.debug.inspectors.block.ModifyBlockStateC2SPacket;

import imgui.ImGui;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.FabricPacket;
import net.minecraft.class_156;
import net.minecraft.class_2680;
import net.minecraft.class_2769;
import net.minecraft.class_310;
import net.minecraft.class_4208;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_7923;

import org.jetbrains.annotations.Nullable;

@Environment(EnvType.CLIENT)
public class ClientBlockInspector implements ClientInspector {
    private @Nullable class_4208 pos;
    private @Nullable class_2680 state;

    /**
     * Per property, the string form of every value from prop.method_30043(), filled lazily in
     * clientRender; a position in this list is what choicesForProperties stores.
     */
    private final Map<class_2769<?>, List<String>> possibleChoicesForProperties = new HashMap<>();
    /**
     * Per property, a one-element array holding the selected index into the matching
     * possibleChoicesForProperties list; -1 when the current value's string was not found.
     */
    private final Map<class_2769<?>, int[]> choicesForProperties = new HashMap<>();

    public ClientBlockInspector(BlockInspector.BlockInspectorS2CPacket packet) {
        this.pos = packet.pos();
        this.state = packet.state();
    }

    @Override
    public void clientTick(class_310 mc, class_638 level, class_746 player) {
        if (this.pos != null && this.state != null) {
            var newState = this.state;
            for (class_2769<?> prop : this.state.method_28501()) {
                // Both maps are filled only by clientRender, so a tick that runs before the first
                // render changes nothing.
                if (this.possibleChoicesForProperties.containsKey(prop) && this.choicesForProperties.containsKey(prop)) {
                    var values = this.possibleChoicesForProperties.get(prop);
                    int valueIdx = this.choicesForProperties.get(prop)[0];
                    // Skips the -1 that indexOf gives for an unmatched value, and any index beyond
                    // the list.
                    if (valueIdx >= 0 && valueIdx < values.size()) {
                        // The lambda below needs an effectively final copy because newState is
                        // reassigned on each loop pass.
                        final var finalNewState = newState;
                        // The chosen string is turned back into a value by prop.method_11900; if
                        // that yields an empty Optional, the state built so far is kept.
                        newState = prop.method_11900(values.get(valueIdx)).map(v -> set(finalNewState, prop, v)).orElse(newState);
                    }
                }
            }
            // This is a reference comparison, so any new object from the chain triggers a send.
            // this.state itself is not replaced here, only by update.
            if (newState != this.state) {
                ClientPlayNetworking.send(new ModifyBlockStateC2SPacket(this.pos, newState));
            }
        }
    }

    @Override
    public void clientRender(class_310 mc, class_638 level, class_746 player, ImGui gui) {
        if (this.state != null) {
            gui.separatorText("BlockState");
            gui.text("Block: %s (%s)", this.state.method_26204().method_9518().getString(), class_7923.field_41175.method_10221(this.state.method_26204()));
            for (class_2769<?> prop : this.state.method_28501()) {
                // The key lambda ignores its argument and uses prop directly; both are the same
                // property.
                var values = this.possibleChoicesForProperties.computeIfAbsent(prop, key->prop.method_30043().map(v->class_156.method_650(prop, v.comp_71())).toList());
                // Seeds the selection from the state's current value, using the same string
                // conversion as the list above, so indexOf can match it.
                var valueIdx = this.choicesForProperties.computeIfAbsent(prop, key->new int[]{values.indexOf(class_156.method_650(prop, this.state.method_11654(prop)))});

                gui.combo(prop.method_11899(), valueIdx, prop.method_30043().map(class_2769.class_4933::toString).toList(), 4);
            }
        }
    }

    /**
     * Captures the wildcard type of the property so method_11657 can be called; the cast to V is
     * unchecked.
     */
    private static <V extends Comparable<V>> class_2680 set(class_2680 state, class_2769<V> prop, Object val) {
        return state.method_11657(prop, (V) val);
    }

    @Override
    public void update(FabricPacket packet) {
        if (packet instanceof BlockInspector.BlockInspectorS2CPacket blockPacket) {
            this.update(blockPacket);
        }
    }

    public void update(BlockInspector.BlockInspectorS2CPacket packet) {
        this.pos = packet.pos();
        this.state = packet.state();
        // Indices and strings built for the old state would not fit a new one, so both caches are
        // emptied and rebuilt on the next clientRender.
        this.choicesForProperties.clear();
        this.possibleChoicesForProperties.clear();
    }
}
