/*
 * Lets an inspector send packets to its player without knowing its own ids. InspectorManager sets
 * the current subject and inspector index before each inspector's serverTick, and the BiFunction
 * overload fills those ids in. constructPacket and currentInspectionSubjectId need
 * setCurrentInspectionSubject to have been called first.
 */
package com.pribevo.debug.manager;

import com.pribevo.debug.Inspector;

import java.util.function.BiFunction;

import net.fabricmc.fabric.api.networking.v1.FabricPacket;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_3222;

public final class ServerInspectorHelper {
    private final class_3222 player;
    private final InspectorManager component;
    private InspectionSubject currentInspectionSubject;
    private int currentInspectorId;

    public ServerInspectorHelper(class_3222 player, InspectorManager component) {
        this.player = player;
        this.component = component;
    }

    public <T extends FabricPacket> void sendPacketToClient(BiFunction<Integer, Integer, T> packetFunc) {
        this.sendPacketToClient(this.constructPacket(packetFunc));
    }

    public void sendPacketToClient(FabricPacket packet) {
        ServerPlayNetworking.send(this.player, packet);
    }

    public <T extends FabricPacket> T constructPacket(BiFunction<Integer, Integer, T> packetFunc) {
        return packetFunc.apply(this.currentInspectionSubject.syncId(), this.currentInspectorId);
    }

    /**
     * Flags the whole current subject, not a single inspector. The manager removes it and notifies
     * the client at the end of its serverTick.
     */
    public void close(Inspector<?> inspector) {
        this.currentInspectionSubject.markShouldRemove();
    }

    public class_3222 player() {
        return player;
    }

    public InspectorManager component() {
        return component;
    }

    /**
     * In a final class, protected means only this package, and so the manager, can set the ids.
     */
    protected void setCurrentInspectorId(int value) {
        this.currentInspectorId = value;
    }

    protected void setCurrentInspectionSubject(InspectionSubject inspectionSubject) {
        this.currentInspectionSubject = inspectionSubject;
    }

    public int currentInspectorId() {
        return this.currentInspectorId;
    }

    public int currentInspectionSubjectId() {
        return this.currentInspectionSubject.syncId();
    }
}
