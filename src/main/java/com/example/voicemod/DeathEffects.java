package com.example.voicemod;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.boss.wither.WitherBoss;

/**
 * Spawns a large particle burst + sound when an entity dies, scaled to the
 * entity's size. Toggle on/off via VoiceConfig.enableDeathEffects.
 */
public final class DeathEffects {
    private DeathEffects() {}

    public static void play(ServerLevel level, Entity target) {
        if (!VoiceConfig.enableDeathEffects) return;

        double x = target.m_20185_();
        double y = target.m_20186_() + target.m_20206_() * 0.5;
        double z = target.m_20189_();

        // Scale factor from entity size: small mob ~1x, big mob / boss much larger.
        float dim = Math.max(target.m_20205_(), target.m_20206_());
        // Size scale from the larger dimension halved, held to 1..6; e.g. a 2-block-tall mob gives
        // 1, a 16-block one gives 6.
        float k = Mth.m_14036_(dim / 2.0f, 1.0f, 6.0f);
        // Bosses get an extra kick regardless of reported size.
        if (isBoss(target)) k = Math.max(k, 2.5f);

        // Spread has a floor so tiny entities still get a visible cloud; e.g. width 0.6 at k=1
        // gives max(0.2,0.21)=0.21.
        double sx = Math.max(0.2, target.m_20205_() * 0.35) * k;
        double sy = Math.max(0.3, target.m_20206_() * 0.35) * k;

        int flames = (int)(34 * k);
        int souls  = (int)(20 * k);
        int crits  = (int)(24 * k);
        // At least one explosion; k=2.5 rounds 5 to 5.
        int explosions = Math.max(1, Math.round(2 * k));

        // Expanding smoke / explosion cloud
        level.m_8767_(ParticleTypes.f_123813_,
                x, y, z, explosions, sx * 0.6, sy * 0.6, sx * 0.6, 0.0);
        // Flame jet
        level.m_8767_(ParticleTypes.f_123745_,
                x, y, z, flames, sx, sy, sx, 0.05);
        // Rising souls
        level.m_8767_(ParticleTypes.f_123746_,
                x, y, z, souls, sx * 0.8, sy * 0.8, sx * 0.8, 0.03);
        // Impact sparks
        level.m_8767_(ParticleTypes.f_123797_,
                x, y, z, crits, sx, sy, sx, 0.12);

        // Big surface blast for large entities
        if (k >= 2.0f) {
            // Only for k of 2 or more; k=6 gives 3 blasts.
            int blasts = Math.max(1, Math.round(k / 2));
            level.m_8767_(ParticleTypes.f_123812_,
                    x, y, z, blasts, sx * 0.5, sy * 0.5, sx * 0.5, 0.0);
        }

        // Volumes grow with k and are capped at 1; explosion reaches full volume at k=2.5, the
        // soul sound at k=1.25.
        float explodeVol = Math.min(1.0f, 0.4f * k);
        float soulVol = Math.min(1.0f, 0.8f * k);
        level.m_6263_(null, x, y, z, SoundEvents.f_11913_,
                SoundSource.PLAYERS, explodeVol, 1.7f);
        level.m_6263_(null, x, y, z, SoundEvents.f_12404_,
                SoundSource.PLAYERS, soulVol, 0.8f);
    }

    private static boolean isBoss(Entity e) {
        return e instanceof EnderDragon
                || e instanceof WitherBoss
                || e.m_6095_() == EntityType.f_217015_
                || e.m_6095_() == EntityType.f_20563_;
    }
}
