/*
 * Shows the teams sent by the server and lets the user edit friendly fire, seeing invisible
 * teammates, the collision rule and the two visibility settings. Each editable field is a two-slot
 * array. Slot 0 is written by the checkbox or combo, and slot 1 holds the value last taken as
 * sent. On each tick, a team whose slots differ is sent to the server as a ModifyTeamC2SPacket
 * built from the original TeamInfo and the edited slots. Then slot 0 is copied to slot 1, so each
 * edit is sent once. A new server packet rebuilds all entries from scratch, and any unsent edits
 * are dropped.
 */
package com.pribevo.debug;

import com.pribevo.debug.inspectors.teams.ModifyTeamC2SPacket;
import com.pribevo.debug.inspectors.teams.TeamsInspector;

import glm_.vec4.Vec4;

import imgui.ImGui;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.FabricPacket;
import net.minecraft.class_2561;
import net.minecraft.class_270;
import net.minecraft.class_310;
import net.minecraft.class_638;
import net.minecraft.class_746;

@Environment(EnvType.CLIENT)
public class ClientTeamsInspector implements ClientInspector {
    /**
     * Keyed by the TeamInfo the server sent; the key supplies the fields that cannot be edited
     * when the update is built.
     */
    private final Map<TeamsInspector.TeamInfo, MutableTeamData> teams;
    /**
     * Built in the enum's declaration order, so a combo index equals the constant's ordinal, which
     * toTeamInfo uses to index values().
     */
    private static final List<String> COLLISION_RULE_VALUES = Arrays.stream(class_270.class_271.values())
            .map(class_270.class_271::method_1209)
            .map(class_2561::getString)
            .toList();
    /**
     * Shared by both the death-message and nametag combos; the same ordinal-to-index rule applies.
     */
    private static final List<String> VISIBILITY_VALUES = Arrays.stream(class_270.class_272.values())
            .map(class_270.class_272::method_1214)
            .map(class_2561::getString)
            .toList();

    public ClientTeamsInspector(TeamsInspector.TeamsInspectorS2CPacket packet) {
        // Both slots start at the server's value, so isChanged is false until a widget writes to
        // slot 0. Collectors.toMap throws IllegalStateException if two TeamInfo keys are equal.
        this.teams = packet.teams().stream().collect(Collectors.toMap(
                Function.identity(),
                i -> new MutableTeamData(
                        new boolean[] {i.friendlyFire(), i.friendlyFire()},
                        new boolean[] {i.seeFriendlyInvis(), i.seeFriendlyInvis()},
                        new int[] {i.collisionRule().ordinal(), i.collisionRule().ordinal()},
                        new int[] {i.deathmessageVis().ordinal(), i.deathmessageVis().ordinal()},
                        new int[] {i.nametagVis().ordinal(), i.nametagVis().ordinal()}
                )
        ));
    }

    @Override
    public void clientTick(class_310 mc, class_638 level, class_746 player) {
        for (var team : this.teams.entrySet()) {
            if (team.getValue().isChanged()) {
                ClientPlayNetworking.send(new ModifyTeamC2SPacket(team.getValue().toTeamInfo(team.getKey())));
            }
            // Runs for every team, changed or not, so slot 1 always matches slot 0 after a tick.
            team.getValue().swap();
        }
    }

    @Override
    public void clientRender(class_310 mc, class_638 level, class_746 player, ImGui gui) {
        gui.separatorText("Teams");
        for (var teamEntry : this.teams.entrySet()) {
            gui.separator();
            var team = teamEntry.getKey();
            var data = teamEntry.getValue();
            // A null color becomes -1, whose low 24 bits are all set, so each channel below is
            // 255/255 = 1.0 (white). Example: 0xFF5555 gives r = 1.0 and g = b ≈ 0.333.
            int color = team.color().method_532() == null ? -1 : team.color().method_532();
            gui.textColored(
                    new Vec4((color >> 16 & 255) / 255.0, (color >> 8 & 255) / 255.0, (color & 255) / 255.0, 1),
                    "%s", team.name());
            // The widget writes the user's choice into slot 0 of the array; clientTick then sees
            // the difference from slot 1.
            gui.checkbox("Friendly Fire", data.allowFriendlyFire);
            gui.checkbox("See Friendly Invisibles", data.seeFriendlyInvisibles);
            gui.combo("Collision", data.collisionRule, COLLISION_RULE_VALUES, 3);
            gui.combo("Death Message Visibility", data.deathMessageVisibility, VISIBILITY_VALUES, 3);
            gui.combo("Nametag Visibility", data.nameTagVisibility, VISIBILITY_VALUES, 3);
            gui.text("Display Name: '%s'", class_2561.class_2562.method_43858(team.displayName()));
            gui.text("Name Prefix: '%s'", class_2561.class_2562.method_43858(team.playerPrefix()));
            gui.text("Name Suffix: '%s'", class_2561.class_2562.method_43858(team.playerSuffix()));
            gui.text("Players:");
            for (var p : team.players()) {
                gui.bulletText("%s", p);
            }
        }
    }

    @Override
    public void update(FabricPacket packet) {
        if (packet instanceof TeamsInspector.TeamsInspectorS2CPacket teamsPacket) {
            this.update(teamsPacket);
        }
    }

    public void update(TeamsInspector.TeamsInspectorS2CPacket packet) {
        // Same mapping as the constructor; entries are replaced rather than merged, so pending
        // edits that have not been sent are lost.
        this.teams.clear();
        this.teams.putAll(packet.teams().stream().collect(Collectors.toMap(
                Function.identity(),
                i -> new MutableTeamData(
                        new boolean[] {i.friendlyFire(), i.friendlyFire()},
                        new boolean[] {i.seeFriendlyInvis(), i.seeFriendlyInvis()},
                        new int[] {i.collisionRule().ordinal(), i.collisionRule().ordinal()},
                        new int[] {i.deathmessageVis().ordinal(), i.deathmessageVis().ordinal()},
                        new int[] {i.nametagVis().ordinal(), i.nametagVis().ordinal()}
                )
        )));
    }

    @Environment(EnvType.CLIENT)
    private record MutableTeamData(
            boolean[] allowFriendlyFire,
            boolean[] seeFriendlyInvisibles,
            int[] collisionRule,
            int[] deathMessageVisibility,
            int[] nameTagVisibility
    ) {
        /**
         * True when any field's edited slot 0 differs from its slot 1.
         */
        private boolean isChanged() {
            return
                    allowFriendlyFire[0] != allowFriendlyFire[1] ||
                    seeFriendlyInvisibles[0] != seeFriendlyInvisibles[1] ||
                    collisionRule[0] != collisionRule[1] ||
                    deathMessageVisibility[0] != deathMessageVisibility[1] ||
                    nameTagVisibility[0] != nameTagVisibility[1];
        }

        /**
         * Copies the name, display name, color, prefix, suffix and players from original, and
         * takes the rest from slot 0. Ordinals are turned back into constants through values(),
         * which relies on the index order described above.
         */
        private TeamsInspector.TeamInfo toTeamInfo(TeamsInspector.TeamInfo original) {
            return new TeamsInspector.TeamInfo(
                    original.name(),
                    original.displayName(),
                    original.color(),
                    this.allowFriendlyFire[0],
                    this.seeFriendlyInvisibles[0],
                    original.playerPrefix(),
                    original.playerSuffix(),
                    class_270.class_272.values()[this.nameTagVisibility[0]],
                    class_270.class_272.values()[this.deathMessageVisibility[0]],
                    class_270.class_271.values()[this.collisionRule[0]],
                    original.players());
        }

        /**
         * Marks the current edits as sent by copying each slot 0 into slot 1.
         */
        private void swap() {
            this.allowFriendlyFire[1] = this.allowFriendlyFire[0];
            this.seeFriendlyInvisibles[1] = this.seeFriendlyInvisibles[0];
            this.collisionRule[1] = this.collisionRule[0];
            this.deathMessageVisibility[1] = this.deathMessageVisibility[0];
            this.nameTagVisibility[1] = this.nameTagVisibility[0];
        }
    }
}
