/*
 * Exercises the inspection extension points the way an outside mod would: Stats is registered for
 * class_2995 instances, and a Subject of its own passes through the name and inspector callbacks.
 * On the server each Subject gets one inspector whose only output is its initial NotePacket; on
 * the client the receiver turns that packet into a ClientInspector that draws the note on every
 * render. The packet's buffer constructor and write must keep the same field order.
 */
package com.pribevo.debug;

import com.pribevo.debug.manager.InspectorManager;
import com.pribevo.debug.manager.ServerInspectorHelper;

import dev.onyxstudios.cca.api.v3.component.Component;
import dev.onyxstudios.cca.api.v3.component.ComponentKey;
import dev.onyxstudios.cca.api.v3.component.ComponentRegistry;
import dev.onyxstudios.cca.api.v3.entity.EntityComponentFactoryRegistry;
import dev.onyxstudios.cca.api.v3.entity.EntityComponentInitializer;

import imgui.ImGui;

import java.util.List;
import java.util.function.BiFunction;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.networking.v1.FabricPacket;
import net.fabricmc.fabric.api.networking.v1.PacketType;
import net.minecraft.class_2170;
import net.minecraft.class_2487;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_2995;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_638;
import net.minecraft.class_746;

/**
 * Plays another mod (src/test/resources/fabric.mod.json): it gives the scoreboard a component, and inspects a subject of
 * its own, opened by "/othermod", with an inspector, packet and client inspector of its own.
 */
public class OtherMod implements EntityComponentInitializer, InspectionInitializer, ClientInspectionInitializer {
    static final ComponentKey<Stats> STATS = ComponentRegistry.getOrCreate(new class_2960("othermod", "stats"), Stats.class);
    static final PacketType<NotePacket> NOTE_PACKET = PacketType.create(new class_2960("othermod", "note"), NotePacket::new);

    record Subject(String name) {
    }

    public static class Stats implements Component {
        /**
         * Reads nothing back, so loading restores no state; writeToNbt always writes the same two
         * strings, which InspectTest expects as {games: "3", won: "100%"}.
         */
        @Override
        public void readFromNbt(class_2487 tag) {
        }

        @Override
        public void writeToNbt(class_2487 tag) {
            tag.method_10582("games", "3");
            tag.method_10582("won", "100%");
        }
    }

    record NotePacket(int inspectionSubjectId, int inspectorId, String note) implements FabricPacket, PacketWithSyncId {
        NotePacket(class_2540 buf) {
            this(buf.method_10816(), buf.method_10816(), buf.method_19772());
        }

        @Override
        public void write(class_2540 buf) {
            buf.method_10804(this.inspectionSubjectId).method_10804(this.inspectorId).method_10814(this.note);
        }

        @Override
        public PacketType<?> getType() {
            return NOTE_PACKET;
        }
    }

    @Override
    public void registerEntityComponentFactories(EntityComponentFactoryRegistry registry) {
        registry.registerFor(class_2995.class, STATS, scoreboard -> new Stats());
    }

    @Override
    public void initInspections() {
        // Titles a Subject's window "Other " followed by its name, which gives "Other thing" for
        // the command below.
        InspectionSubjectNameCallback.EVENT.register(InspectionSubjectNameCallback.forClass(Subject.class, (p, s) -> "Other " + s.name()));
        // The list holds a single inspector, built for each Subject so that its initial packet can
        // use that Subject's name.
        CreateInspectorsCallback.EVENT.register(CreateInspectorsCallback.forClass(Subject.class, (p, s) -> List.of(new Inspector<NotePacket>() {
            @Override
            public void serverTick(ServerInspectorHelper server, class_3222 inspectingPlayer) {
            }

            @Override
            public BiFunction<Integer, Integer, NotePacket> initialPacket() {
                // The given subject and inspector ids go into the packet unchanged, and the note
                // is built from the subject's name: "note on thing" here.
                return (subjectId, inspectorId) -> new NotePacket(subjectId, inspectorId, "note on " + s.name());
            }
        })));
        // No requires call, so any source can run /othermod; it opens the inspectors for a new
        // Subject("thing") and returns 1.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> dispatcher.register(class_2170.method_9247("othermod").executes(ctx -> {
            ctx.getSource().method_9207().getComponent(InspectorManager.KEY).openInspectors(new Subject("thing"));
            return 1;
        })));
    }

    @Override
    public void initClientInspections() {
        // clientTick and update are empty, so a later packet would not change what an open
        // inspector shows; the note is always read from the packet it was built from.
        ClientPlayNetworking.registerGlobalReceiver(NOTE_PACKET, ComponentInspectorClient.createInspectorPacketReceiver(packet -> new ClientInspector() {
            @Override
            public void clientTick(class_310 mc, class_638 level, class_746 player) {
            }

            @Override
            public void clientRender(class_310 mc, class_638 level, class_746 player, ImGui gui) {
                gui.text("Note: %s", packet.note());
            }

            @Override
            public void update(FabricPacket update) {
            }
        }));
    }
}
