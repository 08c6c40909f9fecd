/*
 * Carries one TeamInfo from client to server as a REQUEST_MODIFY_TEAM_PACKET. It reuses
 * TeamsInspectorS2CPacket.writeTeam and readTeam, so its wire form follows theirs.
 */
package com.pribevo.debug.inspectors.teams;

import com.pribevo.debug.ComponentInspectorMod;

import net.fabricmc.fabric.api.networking.v1.FabricPacket;
import net.fabricmc.fabric.api.networking.v1.PacketType;
import net.minecraft.class_2540;

public record ModifyTeamC2SPacket(TeamsInspector.TeamInfo info) implements FabricPacket {
    public ModifyTeamC2SPacket(class_2540 buf) {
        this(TeamsInspector.TeamsInspectorS2CPacket.readTeam(buf));
    }

    @Override
    public void write(class_2540 buf) {
        TeamsInspector.TeamsInspectorS2CPacket.writeTeam(buf, this.info);
    }

    @Override
    public PacketType<?> getType() {
        return ComponentInspectorMod.REQUEST_MODIFY_TEAM_PACKET;
    }
}
