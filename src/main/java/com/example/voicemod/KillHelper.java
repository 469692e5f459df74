package com.example.voicemod;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

/** Kills whatever it is handed, so that the kill counts as the player's. */
public final class KillHelper {
    private KillHelper() {}

    public static void killAnything(LivingEntity target, ServerPlayer killer) {
        // A target that is already dead is left alone, so its death is not run twice.
        if (!target.m_6084_()) return;
        // The source names the player, so the death is credited to them.
        DamageSource source = killer.m_269291_().m_269075_(killer);
        target.m_6469_(source, Float.MAX_VALUE);
        // Invulnerable targets, or any that shrug the hit off, are finished directly.
        if (target.m_6084_()) {
            target.m_21153_(0.0f);
            target.m_6667_(source);
        }
    }
}
