/*
 * Carries one entity id from client to server and, on the server thread, kills the matching living
 * entity near the sender. It plays death effects first, then runs the kill helper, then notifies
 * the teleport handler with the same id.
 */
package com.example.voicemod.network;

import com.example.voicemod.DeathEffects;
import com.example.voicemod.KillHelper;
import com.example.voicemod.SenseTeleportHandler;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.network.NetworkEvent;

public class KillEntityPacket {
    private final int entityId;

    public KillEntityPacket(int entityId) {
        this.entityId = entityId;
    }

    public static void encode(KillEntityPacket msg, FriendlyByteBuf buf) {
        // The id is written as a fixed four-byte int, and decode must read it back with readInt in
        // the same order.
        buf.writeInt(msg.entityId);
    }

    public static KillEntityPacket decode(FriendlyByteBuf buf) {
        return new KillEntityPacket(buf.readInt());
    }

    public static void handle(KillEntityPacket msg, Supplier<NetworkEvent.Context> ctx) {
        // The lambda runs later on the main server thread, so the world lookups happen there and
        // not on the network thread.
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player == null) return;

            Entity target = player.m_9236_().m_6815_(msg.entityId);
            if (target == null) return;

            // Check reach
            double distSq = player.m_20280_(target);
            // distSq is compared with maxReach squared, 65536, so a target with distSq 70000 is
            // dropped with no reply.
            double maxReach = 256.0;
            if (distSq > maxReach * maxReach) return;

            // Entities that are not living pass the lookup and reach check but are left untouched.
            if (target instanceof LivingEntity living) {
                // Play death effects before the kill
                DeathEffects.play(player.m_284548_(), living);
                
                // Kill it using the helper
                KillHelper.killAnything(living, player);
                
                // Notify the sense teleport handler of the kill
                SenseTeleportHandler.onGlobalSenseKill(player, msg.entityId);
            }
        });
        // This marks the packet handled as soon as the work is queued, before the queued work has
        // run.
        ctx.get().setPacketHandled(true);
    }
}
