/*
 * Client entry point: registers the key that opens ImguiScreen and ticks every open inspector
 * window at the end of each world tick. It also wires the server packets that create windows,
 * close them and feed their inspectors. A window must be created by NEW_INSPECTION_SUBJECT_PACKET
 * before update packets for its id arrive; otherwise they are logged and dropped. Finally it runs
 * every "inspectors-client" entrypoint.
 */
package com.pribevo.debug;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.FabricPacket;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_304;
import net.minecraft.class_310;

import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class ComponentInspectorClient implements ClientModInitializer {
    /**
     * Keyed by inspection subject id; LinkedHashMap keeps insertion order, so windows tick in the
     * order they were opened.
     */
    public static Map<Integer, InspectorWindow> openInspectorWindows = new LinkedHashMap<>();
    private static final class_304 TOGGLE_GUI_KEY = KeyBindingHelper.registerKeyBinding(new class_304(
            "key.componentinspector.toggle",
            GLFW.GLFW_KEY_GRAVE_ACCENT,
            "key.category.componentinspector"));

    /**
     * Builds one handler per inspector packet type. It finds the window by the packet's subject id
     * and passes the packet and the factory to that window.
     */
    public static <P extends FabricPacket & PacketWithSyncId, I extends ClientInspector> ClientPlayNetworking.PlayPacketHandler<P> createInspectorPacketReceiver(Function<P, I> factory) {
        return (packet, player, responseSender) -> {
            var window = openInspectorWindows.get(packet.inspectionSubjectId());
            if (window == null) {
                ComponentInspectorMod.LOGGER.warn("Received update packet for unknown inspection window {}", packet.inspectionSubjectId());
                return;
            }

            window.createOrUpdateInspector(packet, factory);
        };
    }

    @Override
    public void onInitializeClient() {
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // The key is polled once per client tick, after the tick ends.
            if (TOGGLE_GUI_KEY.method_1436()) {
                // The screen opens only when field_1724 is set and field_1755 is null.
                if (class_310.method_1551().field_1724 != null && class_310.method_1551().field_1755 == null) {
                    class_310.method_1551().method_1507(new ImguiScreen());
                }
            }
        });

        ClientTickEvents.END_WORLD_TICK.register(level -> openInspectorWindows.values().forEach(window -> window.clientTick(class_310.method_1551(), level, class_310.method_1551().field_1724)));


        ClientPlayNetworking.registerGlobalReceiver(ComponentInspectorMod.BLOCK_INSPECTOR_UPDATE_PACKET, createInspectorPacketReceiver(ClientBlockInspector::new));
        ClientPlayNetworking.registerGlobalReceiver(ComponentInspectorMod.DATA_INSPECTOR_UPDATE_PACKET, createInspectorPacketReceiver(ClientDataInspector::new));
        ClientPlayNetworking.registerGlobalReceiver(ComponentInspectorMod.TEAMS_INSPECTOR_UPDATE_PACKET, createInspectorPacketReceiver(ClientTeamsInspector::new));

        // put replaces any existing window with the same id.
        ClientPlayNetworking.registerGlobalReceiver(ComponentInspectorMod.NEW_INSPECTION_SUBJECT_PACKET, (packet, player, responseSender) -> openInspectorWindows.put(packet.id(), new InspectorWindow(packet.id(), packet.name())));
        // After removal, later update packets for this id reach the warning branch in
        // createInspectorPacketReceiver.
        ClientPlayNetworking.registerGlobalReceiver(ComponentInspectorMod.CLOSE_INSPECTOR_PACKET, (packet, player, responseSender) -> openInspectorWindows.remove(packet.inspectionSubjectId()));

        // Runs after all receivers are registered, so initializers can add their own receivers
        // alongside these.
        FabricLoader.getInstance().getEntrypointContainers("inspectors-client", ClientInspectionInitializer.class).forEach(i -> i.getEntrypoint().initClientInspections());
    }
}
