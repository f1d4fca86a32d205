// Stand-in for Fabric API's PacketSender: only a type here; packets go through ServerPlayNetworking.
package net.fabricmc.fabric.api.networking.v1;

public interface PacketSender {
}
