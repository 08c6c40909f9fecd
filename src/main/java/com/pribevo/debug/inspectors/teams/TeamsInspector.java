/*
 * Sends the client every team of one class_2995 scoreboard, copied into plain TeamInfo records. It
 * does not poll. A caller runs markDirty, and the next serverTick snapshots method_1159, sends the
 * whole list and clears the flag. initialPacket sends the same snapshot form when the inspector
 * opens. writeTeam and readTeam define the single wire form of a TeamInfo, which
 * ModifyTeamC2SPacket shares.
 */
package com.pribevo.debug.inspectors.teams;

import com.pribevo.debug.ComponentInspectorMod;
import com.pribevo.debug.Inspector;
import com.pribevo.debug.PacketWithSyncId;
import com.pribevo.debug.manager.ServerInspectorHelper;

import java.util.Collection;
import java.util.List;
import java.util.function.BiFunction;

import net.fabricmc.fabric.api.networking.v1.FabricPacket;
import net.fabricmc.fabric.api.networking.v1.PacketType;
import net.minecraft.class_124;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_268;
import net.minecraft.class_270;
import net.minecraft.class_2995;
import net.minecraft.class_3222;
import net.minecraft.class_5699;

public final class TeamsInspector implements Inspector<TeamsInspector.TeamsInspectorS2CPacket> {
    private final class_2995 scoreboard;
    /**
     * Several markDirty calls before a tick still produce only one packet.
     */
    private boolean isDirty = false;

    public TeamsInspector(class_2995 scoreboard) {
        this.scoreboard = scoreboard;
    }

    @Override
    public void serverTick(ServerInspectorHelper helper, class_3222 player) {
        if (this.isDirty) {
            var newTeams = this.scoreboard.method_1159();
            // The helper applies the lambda at once, so create copies the teams into records
            // during this tick, before the flag is cleared.
            helper.sendPacketToClient((subjectId, inspectorId) -> TeamsInspectorS2CPacket.create(subjectId, inspectorId, newTeams));
            // Cleared after sending, so nothing more is sent until markDirty is called again, even
            // if the teams change.
            this.isDirty = false;
        }
    }

    @Override
    public BiFunction<Integer, Integer, TeamsInspectorS2CPacket> initialPacket() {
        return (syncId, inspectorId) -> TeamsInspectorS2CPacket.create(syncId, inspectorId, this.scoreboard.method_1159());
    }

    /**
     * Only sets the flag. The snapshot and send happen in this inspector's next serverTick.
     */
    public void markDirty() {
        this.isDirty = true;
    }

    public record TeamsInspectorS2CPacket(int inspectionSubjectId, int inspectorId, List<TeamInfo> teams) implements FabricPacket, PacketWithSyncId {
        public TeamsInspectorS2CPacket(class_2540 buf) {
            this(buf.method_10816(),
                    buf.method_10816(),
                    buf.method_34066(TeamsInspectorS2CPacket::readTeam));
        }

        /**
         * Maps each team to a TeamInfo in the record's field order and copies the players into an
         * unmodifiable list with List.copyOf. An empty collection gives an empty list.
         */
        public static TeamsInspectorS2CPacket create(int inspectionSubjectId, int inspectorId, Collection<class_268> teams) {
            return new TeamsInspectorS2CPacket(
                    inspectionSubjectId,
                    inspectorId,
                    teams.stream().map(t -> new TeamInfo(
                            t.method_1197(),
                            t.method_1140(),
                            t.method_1202(),
                            t.method_1205(),
                            t.method_1199(),
                            t.method_1144(),
                            t.method_1136(),
                            t.method_1201(),
                            t.method_1200(),
                            t.method_1203(),
                            List.copyOf(t.method_1204())
                    )).toList()
            );
        }

        @Override
        public void write(class_2540 buf) {
            buf.method_10804(this.inspectionSubjectId);
            buf.method_10804(this.inspectorId);
            // The list is written with method_34062 and read back with method_34066 in the buffer
            // constructor, each time through the per-team functions below.
            buf.method_34062(this.teams, TeamsInspectorS2CPacket::writeTeam);
        }

        @Override
        public PacketType<?> getType() {
            return ComponentInspectorMod.TEAMS_INSPECTOR_UPDATE_PACKET;
        }

        /**
         * Field order that readTeam must match exactly: name, display name, color string, two
         * booleans, prefix, suffix, two visibility strings, collision string, players. Enum-like
         * values travel as their strings, not as ordinals.
         */
        public static void writeTeam(class_2540 buf, TeamInfo team) {
            buf.method_10814(team.name());
            buf.method_49395(class_5699.field_40722, team.displayName());
            buf.method_10814(team.color().method_15434());
            buf.method_52964(team.friendlyFire());
            buf.method_52964(team.seeFriendlyInvis());
            buf.method_49395(class_5699.field_40722, team.playerPrefix());
            buf.method_49395(class_5699.field_40722, team.playerSuffix());
            buf.method_10814(team.nametagVis().field_1445);
            buf.method_10814(team.deathmessageVis().field_1445);
            buf.method_10814(team.collisionRule().field_1436);
            buf.method_34062(team.players(), class_2540::method_10814);
        }

        public static TeamInfo readTeam(class_2540 buf) {
            var name = buf.method_19772();
            var displayName = buf.method_49394(class_5699.field_40722);
            var color = class_124.method_533(buf.method_19772());
            var friendlyFire = buf.readBoolean();
            var seeFriendlyInvis = buf.readBoolean();
            var playerPrefix = buf.method_49394(class_5699.field_40722);
            var playerSuffix = buf.method_49394(class_5699.field_40722);
            // Both visibility values use the same class_270.class_272 lookup, matching the two
            // field_1445 strings that writeTeam wrote.
            var nametagVis = class_270.class_272.method_1213(buf.method_19772());
            var deathmessageVis = class_270.class_272.method_1213(buf.method_19772());
            var collisionRule = class_270.class_271.method_1210(buf.method_19772());
            var players = buf.method_34066(class_2540::method_19772);

            return new TeamInfo(name, displayName, color, friendlyFire, seeFriendlyInvis, playerPrefix, playerSuffix, nametagVis, deathmessageVis, collisionRule, players);
        }
    }

    /**
     * Detached copy of one team. It serves as an entry in update lists and as the payload of
     * ModifyTeamC2SPacket.
     */
    public record TeamInfo(String name, class_2561 displayName, class_124 color, boolean friendlyFire, boolean seeFriendlyInvis, class_2561 playerPrefix, class_2561 playerSuffix, class_270.class_272 nametagVis, class_270.class_272 deathmessageVis, class_270.class_271 collisionRule, List<String> players) {
    }
}
