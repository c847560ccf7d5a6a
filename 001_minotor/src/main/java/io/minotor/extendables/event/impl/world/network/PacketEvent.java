package io.minotor.extendables.event.impl.world.network;

import io.minotor.extendables.event.ExtendableEvent;

import net.minecraft.network.Packet;

public class PacketEvent extends ExtendableEvent {
    private final Packet packet;

    public PacketEvent(Packet packet) {
        this.packet = packet;
    }

    public Packet getPacket() {
        return packet;
    }
}
