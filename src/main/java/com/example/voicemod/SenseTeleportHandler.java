package com.example.voicemod;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Global Sense return: a player visiting a sensed mob in spectator mode who kills it stays
 * 2 seconds to see the death, then goes back to the spot and game mode the visit began from.
 */
public final class SenseTeleportHandler {
    /**
     * 40 ticks is 2 seconds at 20 ticks a second.
     */
    private static final int RETURN_DELAY_TICKS = 40;

    private static final class Visit {
        final double x, y, z;
        final GameType mode;
        long returnAt = -1; // game time the return falls due; -1 while none is due

        Visit(Player p, GameType mode) {
            x = p.m_20185_(); y = p.m_20186_(); z = p.m_20189_();
            this.mode = mode;
        }
    }

    /**
     * Keyed by player UUID. An entry lasts until its return or until the player switches to a mode
     * other than spectator.
     */
    private static final Map<UUID, Visit> VISITS = new HashMap<>();

    private SenseTeleportHandler() {}

    @SubscribeEvent
    public static void onGameModeChange(PlayerEvent.PlayerChangeGameModeEvent event) {
        Player player = event.getEntity();
        // Leaving spectator some other way than the return drops the visit.
        if (event.getNewGameMode() == GameType.SPECTATOR) {
            // Records where the player stands and the mode being left. Entering spectator again
            // replaces an earlier visit.
            VISITS.put(player.m_20148_(), new Visit(player, event.getCurrentGameMode()));
        } else {
            VISITS.remove(player.m_20148_());
        }
    }

    /**
     * Does nothing for a player not on a visit. A second kill moves the return to 40 ticks after
     * that kill.
     */
    public static void onGlobalSenseKill(ServerPlayer player, int entityId) {
        Visit visit = VISITS.get(player.m_20148_());
        if (visit != null) visit.returnAt = player.m_9236_().m_46467_() + RETURN_DELAY_TICKS;
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Runs once a tick, on the server only.
        if (event.phase != TickEvent.Phase.END || !(event.player instanceof ServerPlayer player)) return;
        Visit visit = VISITS.get(player.m_20148_());
        // The return happens on the first tick whose game time has reached returnAt.
        if (visit == null || visit.returnAt < 0 || player.m_9236_().m_46467_() < visit.returnAt) return;
        // Dropped before the move, so each visit returns at most once.
        VISITS.remove(player.m_20148_());
        player.m_6021_(visit.x, visit.y, visit.z);
        player.m_143403_(visit.mode);
    }
}
