// Stand-in for Fabric API's packet sender, which the mod's receivers take and never use.
package net.fabricmc.fabric.api.networking.v1;

public interface PacketSender {
}
