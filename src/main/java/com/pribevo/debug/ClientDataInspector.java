/*
 * Shows a tag received from the server as text in the inspector panel and never sends anything
 * back. update replaces the tag, and clientTick does nothing.
 */
package com.pribevo.debug;

import com.pribevo.debug.inspectors.data.DataInspector;

import imgui.ImGui;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.networking.v1.FabricPacket;
import net.minecraft.class_2487;
import net.minecraft.class_310;
import net.minecraft.class_5625;
import net.minecraft.class_638;
import net.minecraft.class_746;

import org.jetbrains.annotations.Nullable;

@Environment(EnvType.CLIENT)
public class ClientDataInspector implements ClientInspector {
    private @Nullable class_2487 tag;

    public ClientDataInspector(DataInspector.DataInspectorS2CPacket packet) {
        this.tag = packet.tag();
    }

    @Override
    public void clientTick(class_310 mc, class_638 level, class_746 player) {
    }

    @Override
    public void clientRender(class_310 mc, class_638 level, class_746 player, ImGui gui) {
        gui.separatorText("NBT Data");
        if (this.tag != null) {
            // The "%s" pattern keeps the tag's text from being read as a format string. Output
            // longer than 3071 characters is cut to 3065 plus "...", so a 5000-character dump
            // shows as 3068 characters.
            gui.text("%s", new class_5625().method_32283(this.tag).<String>transform(s -> s.length() > 3071 ? s.substring(0, 3065)+"..." : s));
        }
    }

    @Override
    public void update(FabricPacket packet) {
        if (packet instanceof DataInspector.DataInspectorS2CPacket dataPacket) {
            this.update(dataPacket);
        }
    }

    public void update(DataInspector.DataInspectorS2CPacket dataInspectorUpdatePacket) {
        this.tag = dataInspectorUpdatePacket.tag();
    }
}
