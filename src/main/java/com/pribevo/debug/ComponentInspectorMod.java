/*
 * Sets up the server side of the inspector: packet types, a permission-gated inspect command, and
 * callbacks that turn inspected subjects into names and inspectors. Each command branch resolves
 * one or more subjects (entities, a block position, the scoreboard, or a component on an entity or
 * the scoreboard) and hands each to the executing player's InspectorManager component, which
 * registerEntityComponentFactories attaches to every server player. The naming and creation
 * callbacks are registered before the "inspectors" entrypoints run, so handlers added by other
 * mods come after these built-ins in each event's order. Network receivers handle client requests
 * to close an inspector or to edit a block state or a team.
 */
package com.pribevo.debug;

import com.pribevo.debug.inspectors.block.BlockInspector;
import com.pribevo.debug.inspectors.block.ModifyBlockStateC2SPacket;
import com.pribevo.debug.inspectors.data.DataInspector;
import com.pribevo.debug.inspectors.teams.ModifyTeamC2SPacket;
import com.pribevo.debug.inspectors.teams.TeamsInspector;
import com.pribevo.debug.manager.InspectorManager;

import dev.onyxstudios.cca.api.v3.component.ComponentKey;
import dev.onyxstudios.cca.api.v3.component.ComponentRegistry;
import dev.onyxstudios.cca.api.v3.entity.EntityComponentFactoryRegistry;
import dev.onyxstudios.cca.api.v3.entity.EntityComponentInitializer;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.networking.v1.PacketType;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1297;
import net.minecraft.class_156;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_2232;
import net.minecraft.class_2262;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2960;
import net.minecraft.class_2995;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_4208;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ComponentInspectorMod implements ModInitializer, EntityComponentInitializer {
    /**
     * Each packet type is keyed by an identifier in the componentinspector namespace and decoded
     * by the packet's buffer constructor; receivers below and the packets' getType refer to these
     * same constants.
     */
    public static final PacketType<NewInspectionSubjectPacket> NEW_INSPECTION_SUBJECT_PACKET = PacketType.create(id("new_inspection_subject"), NewInspectionSubjectPacket::new);
    public static final PacketType<CloseInspectorPacket> CLOSE_INSPECTOR_PACKET = PacketType.create(id("close_inspector"), CloseInspectorPacket::new);
    public static final PacketType<DataInspector.DataInspectorS2CPacket> DATA_INSPECTOR_UPDATE_PACKET = PacketType.create(id("data_inspector_update"), DataInspector.DataInspectorS2CPacket::new);
    public static final PacketType<BlockInspector.BlockInspectorS2CPacket> BLOCK_INSPECTOR_UPDATE_PACKET = PacketType.create(id("block_inspector_update"), BlockInspector.BlockInspectorS2CPacket::new);
    public static final PacketType<TeamsInspector.TeamsInspectorS2CPacket> TEAMS_INSPECTOR_UPDATE_PACKET = PacketType.create(id("teams_inspector_update"), TeamsInspector.TeamsInspectorS2CPacket::new);
    public static final PacketType<ModifyBlockStateC2SPacket> REQUEST_MODIFY_BLOCKSTATE_PACKET = PacketType.create(id("request_modify_blockstate"), ModifyBlockStateC2SPacket::new);
    public static final PacketType<ModifyTeamC2SPacket> REQUEST_MODIFY_TEAM_PACKET = PacketType.create(id("request_modify_team"), ModifyTeamC2SPacket::new);
    public static final Logger LOGGER = LoggerFactory.getLogger("componentinspector");

    /**
     * Builds an identifier in this mod's namespace, e.g. id("close_inspector") gives
     * componentinspector:close_inspector.
     */
    public static class_2960 id(String path) {
        return new class_2960("componentinspector", path);
    }

    @Override
    public void onInitialize() {
        // Every branch under inspect needs permission level 2 on the command source, and each
        // executor returns 1 after handing its subjects to the player's InspectorManager.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> dispatcher.register(
                class_2170.method_9247("inspect")
                        .requires(source -> source.method_9259(2))
                        .then(class_2170.method_9247("entity")
                                .then(class_2170.method_9244("target", class_2186.method_9306())
                                        .executes(ctx -> {
                                            // The source must be a player, because inspectors are
                                            // opened on that player's own component.
                                            var inspectingPlayer = ctx.getSource().method_9207();
                                            // A selector can match several entities; each one is
                                            // opened as a separate subject.
                                            class_2186.method_9317(ctx, "target").forEach(t -> inspectingPlayer.getComponent(InspectorManager.KEY).openInspectors(t));
                                            return 1;
                                        })
                                )
                        )
                        .then(class_2170.method_9247("block")
                                .then(class_2170.method_9244("block", class_2262.method_9698())
                                        .executes(ctx -> {
                                            var inspectingPlayer = ctx.getSource().method_9207();
                                            var pos = class_2262.method_9696(ctx, "block");
                                            // The position is paired with the executing player's
                                            // current dimension, so the block read later comes
                                            // from that dimension.
                                            var gPos = class_4208.method_19443(inspectingPlayer.method_37908().method_27983(), pos);
                                            inspectingPlayer.getComponent(InspectorManager.KEY).openInspectors(gPos);
                                            return 1;
                                        })
                                )
                        )
                        .then(class_2170.method_9247("scoreboard")
                                .executes(ctx -> {
                                    var inspectingPlayer = ctx.getSource().method_9207();
                                    // The subject here is the server-wide scoreboard object
                                    // itself.
                                    inspectingPlayer.getComponent(InspectorManager.KEY).openInspectors(inspectingPlayer.field_13995.method_3845());
                                    return 1;
                                })
                        )
                        .then(class_2170.method_9247("component")
                                .then(class_2170.method_9244("componentkey", class_2232.method_9441())
                                        .then(class_2170.method_9247("on")
                                                .then(class_2170.method_9247("entity")
                                                        .then(class_2170.method_9244("target", class_2186.method_9306())
                                                                .executes(ctx -> {
                                                                    var inspectingPlayer = ctx.getSource().method_9207();
                                                                    ComponentKey<?> key = ComponentRegistry.get(class_2232.method_9443(ctx, "componentkey"));
                                                                    // The owner is held weakly, so an open inspector
                                                                    // does not keep a removed entity alive; the
                                                                    // reference then reports itself invalidated.
                                                                    class_2186.method_9317(ctx, "target").forEach(t -> inspectingPlayer.getComponent(InspectorManager.KEY).openInspectors(new ComponentReference<>(new WeakReference<>(t), key)));
                                                                    return 1;
                                                                })
                                                        )
                                                )
                                                .then(class_2170.method_9247("scoreboard")
                                                        .executes(ctx -> {
                                                            var inspectingPlayer = ctx.getSource().method_9207();
                                                            ComponentKey<?> key = ComponentRegistry.get(class_2232.method_9443(ctx, "componentkey"));
                                                            // Same as the entity branch, but the owner is the
                                                            // server's scoreboard.
                                                            inspectingPlayer.getComponent(InspectorManager.KEY).openInspectors(new ComponentReference<>(new WeakReference<>(inspectingPlayer.field_13995.method_3845()), key));
                                                            return 1;
                                                        })
                                                )
                                        )
                                )
                        )
        ));

        // Once the server has started, a scoreboard update listener marks every online player's
        // teams inspectors dirty on each scoreboard change, so team views follow edits made by any
        // means.
        ServerLifecycleEvents.SERVER_STARTED.register(server -> {
            server.method_3845().method_12935(() -> {
                for (var player : server.method_3760().method_14571()) {
                    InspectorManager.KEY.get(player).getInspectorsOfType(TeamsInspector.class).forEach(TeamsInspector::markDirty);
                }
            });
        });

        // The subject id and inspector id from the client are passed unchanged to that player's
        // InspectorManager.
        ServerPlayNetworking.registerGlobalReceiver(CLOSE_INSPECTOR_PACKET, (packet, player, responseSender) -> player.getComponent(InspectorManager.KEY).closeInspector(packet.inspectionSubjectId(), packet.inspectorId()));

        ServerPlayNetworking.registerGlobalReceiver(REQUEST_MODIFY_BLOCKSTATE_PACKET, (packet, player, responseSender) -> {
            // Edits apply only when method_7338 holds for the sender; otherwise the request is
            // dropped without a reply.
            if (player.method_7338()) {
                // The dimension comes from the packet; an unknown dimension yields null and the
                // edit is skipped.
                class_3218 serverLevel = player.field_13995.method_3847(packet.pos().method_19442());
                if (serverLevel != null) {
                    // Flag 2 sends the change to clients without neighbour updates, so the block
                    // is set exactly as requested.
                    serverLevel.method_8652(packet.pos().method_19446(), packet.state(), 2);
                }
            }
        });

        ServerPlayNetworking.registerGlobalReceiver(REQUEST_MODIFY_TEAM_PACKET, (packet, player, responseSender) -> {
            if (player.method_7338()) {
                var scoreboard = player.field_13995.method_3845();
                // Teams are matched by name and an unknown name is ignored; a found team has all
                // nine properties overwritten from the packet, not only the changed ones.
                var team = scoreboard.method_1153(packet.info().name());
                if (team != null) {
                    team.method_1137(packet.info().displayName());
                    team.method_1141(packet.info().color());
                    team.method_1135(packet.info().friendlyFire());
                    team.method_1143(packet.info().seeFriendlyInvis());
                    team.method_1138(packet.info().playerPrefix());
                    team.method_1139(packet.info().playerSuffix());
                    team.method_1149(packet.info().nametagVis());
                    team.method_1133(packet.info().deathmessageVis());
                    team.method_1145(packet.info().collisionRule());
                }
            }
        });

        // Block subjects are named as position then dimension, e.g. position 10, 64, -3 in the
        // overworld gives "10, 64, -3 in minecraft:overworld".
        InspectionSubjectNameCallback.EVENT.register(InspectionSubjectNameCallback.forClass(class_4208.class, (p, pos) -> pos.method_19446().method_23854() + " in " + pos.method_19442().method_29177()));
        InspectionSubjectNameCallback.EVENT.register(InspectionSubjectNameCallback.forClass(class_1297.class, (p, e) -> e.method_5820()));
        // A component subject names its owner by invoking the whole event again and appends the
        // key id; a collected owner, or one that no handler names (blank result), shows as "???",
        // e.g. "??? -> mymod:health".
        InspectionSubjectNameCallback.EVENT.register(InspectionSubjectNameCallback.forClass(ComponentReference.class, (p, e) -> Optional.ofNullable(e.owner().get()).map(o -> InspectionSubjectNameCallback.EVENT.invoker().nameInspectionSubject(p, o)).filter(s -> !s.isBlank()).orElse("???") + " -> " + e.key().getId()));
        InspectionSubjectNameCallback.EVENT.register(InspectionSubjectNameCallback.forClass(class_2995.class, (p, e) -> "Scoreboard"));

        // A block gets a BlockInspector plus a DataInspector whose supplier looks up the world and
        // block entity on every call, returning null when the dimension is missing or the block
        // has no block entity.
        CreateInspectorsCallback.EVENT.register(CreateInspectorsCallback.forClass(class_4208.class, (p, pos) -> List.of(new BlockInspector(pos), new DataInspector(() -> Optional.ofNullable(p.field_13995.method_3847(pos.method_19442())).map(d -> d.method_8321(pos.method_19446())).map(class_2586::method_38242).orElse(null)))));
        // The entity is written into a fresh compound each time the supplier runs, so every call
        // yields a current snapshot.
        CreateInspectorsCallback.EVENT.register(CreateInspectorsCallback.forClass(class_1297.class, (p, entity) -> List.of(new DataInspector(() -> class_156.method_654(new class_2487(), entity::method_5662)))));
        CreateInspectorsCallback.EVENT.register(CreateInspectorsCallback.forClass(ComponentReference.class, (p, ref) -> List.of(new DataInspector(() -> {
            // Held before the check, so the owner can't be collected between it and the read.
            Object owner = ref.owner().get();
            // With the local holding the owner, a false isInvalidated means it is non-null and
            // still provides the key, so requireNonNull cannot throw here.
            return ref.isInvalidated() ? null : class_156.method_654(new class_2487(), ref.key().get(Objects.requireNonNull(owner))::writeToNbt);
        }))));
        // The scoreboard gets a DataInspector over its serialised form plus a TeamsInspector for
        // editing teams.
        CreateInspectorsCallback.EVENT.register(CreateInspectorsCallback.forClass(class_2995.class, (p, s) -> List.of(new DataInspector(() -> class_156.method_654(new class_2487(), s.method_52297().comp_1590().get()::method_75)), new TeamsInspector(s))));

        // Other mods' "inspectors" entrypoints run last, after every built-in callback is
        // registered.
        FabricLoader.getInstance().getEntrypointContainers("inspectors", InspectionInitializer.class).forEach(i -> i.getEntrypoint().initInspections());
    }

    @Override
    public void registerEntityComponentFactories(EntityComponentFactoryRegistry registry) {
        // Each server player gets its own InspectorManager, which the command executors and packet
        // receivers fetch through InspectorManager.KEY.
        registry.registerFor(class_3222.class, InspectorManager.KEY, InspectorManager::new);
    }
}
