/*
 * Sends KillEntityPacket through the mod's channel as the client would, with the host's player in
 * a new ServerLevel, and checks what the server side does. It checks which mobs die and who is
 * credited, which particles and sounds the level records, and how SenseTeleportHandler brings the
 * player back after a spectator visit. Each test builds a new level and player and turns death
 * effects back on, because VoiceConfig is static and another test may have switched them off.
 */
package com.example.voicemod;

import static org.junit.jupiter.api.Assertions.*;

import com.example.voicemod.network.KillEntityPacket;
import host.ExampleHost;
import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.GameType;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The kill packet sent as the client sends it, its death effects and the Global Sense return. */
class ServerJobsTest {
    private ServerLevel level;
    private ServerPlayer player;

    @BeforeEach
    void world() throws Exception {
        ExampleHost.start();
        VoiceConfig.enableDeathEffects = true;
        level = new ServerLevel();
        player = level.add(new ServerPlayer(level));
        // Points the host's single-player slot at this test's player, since the level and player
        // are new for each test.
        Minecraft.m_91087_().serverPlayer = player;
    }

    private LivingEntity mob(EntityType<?> type, double x) {
        LivingEntity mob = level.add(new LivingEntity(type, level));
        mob.setPos(x, 0, 0);
        return mob;
    }

    private LivingEntity mob(double x) {
        return mob(new EntityType<>(0.6f, 1.95f), x);
    }

    private static void kill(int id) {
        VoiceMod.CHANNEL.sendToServer(new KillEntityPacket(id));
    }

    private int sent(ParticleOptions type) {
        // Sums the counts over every emission of one particle type, so the result does not depend
        // on how the effect splits its calls.
        return level.particles.stream().filter(p -> p.type() == type).mapToInt(ServerLevel.Particles::count).sum();
    }

    @Test
    void mobInReachIsKilledByThePlayerWithDeathEffects() {
        // 200 blocks is in reach and 257 in the next test is not, so the server's limit lies
        // between the two.
        LivingEntity mob = mob(200);
        kill(mob.m_19879_());
        assertFalse(mob.m_6084_());
        assertSame(player, mob.killedBy.entity);
        assertEquals(34, sent(ParticleTypes.f_123745_));
        assertEquals(2, sent(ParticleTypes.f_123813_));
        assertEquals(0, sent(ParticleTypes.f_123812_));
        assertEquals(2, level.sounds.size());
    }

    @Test
    void mobBeyondReachAndUnknownIdChangeNothing() {
        LivingEntity mob = mob(257);
        kill(mob.m_19879_());
        // -1 matches no entity, so this kill must be a quiet no-op.
        kill(-1);
        assertTrue(mob.m_6084_());
        assertTrue(level.particles.isEmpty());
        assertTrue(level.sounds.isEmpty());
    }

    @Test
    void invulnerableMobDiesToo() {
        LivingEntity mob = mob(3);
        mob.invulnerable = true;
        kill(mob.m_19879_());
        assertFalse(mob.m_6084_());
        assertSame(player, mob.killedBy.entity);
    }

    @Test
    void smallBossGetsScaleTwoAndAHalfAndEffectsCanBeTurnedOff() {
        kill(mob(EntityType.f_20563_, 3).m_19879_());
        // Compared with the plain mob's 34 and 2, 85 and 5 are each 2.5 times as many; the third
        // particle type appears only for this boss.
        assertEquals(85, sent(ParticleTypes.f_123745_));
        assertEquals(5, sent(ParticleTypes.f_123813_));
        assertEquals(1, sent(ParticleTypes.f_123812_));

        level.particles.clear();
        level.sounds.clear();
        // world() resets this flag before each test, so switching it off here does not reach the
        // other tests.
        VoiceConfig.enableDeathEffects = false;
        LivingEntity mob = mob(3);
        kill(mob.m_19879_());
        assertFalse(mob.m_6084_());
        assertTrue(level.particles.isEmpty());
        assertTrue(level.sounds.isEmpty());
    }

    private void tick(int n) {
        for (int i = 0; i < n; i++) level.tick();
    }

    @Test
    void spectatorKillReturnsThePlayerTwoSecondsLater() {
        player.setPos(5, 64, 5);
        // The switch to spectator records the visit, so creative mode and (5, 64, 5) are what the
        // player returns to.
        player.m_143403_(GameType.CREATIVE);
        player.m_143403_(GameType.SPECTATOR);
        // Moving after the switch does not change the recorded return point.
        player.m_6021_(100, 70, 100);
        kill(mob(103).m_19879_());
        // With the 40-tick delay, 39 ticks leave the player in place and the 40th brings them
        // back.
        tick(39);
        assertEquals(100, player.m_20185_());
        assertEquals(GameType.SPECTATOR, player.f_8941_.m_9290_());
        tick(1);
        assertEquals(5, player.m_20185_());
        assertEquals(64, player.m_20186_());
        assertEquals(GameType.CREATIVE, player.f_8941_.m_9290_());
    }

    @Test
    void playerNotOnAVisitIsNotMoved() {
        player.setPos(100, 0, 0);
        kill(mob(103).m_19879_());
        // No spectator switch means no visit, so the kill sets no return.
        tick(41);
        assertEquals(100, player.m_20185_());

        // Leaving spectator by hand ends the visit.
        player.m_143403_(GameType.SPECTATOR);
        // The survival switch removes the visit recorded just before it, so the later kill finds
        // none.
        player.m_143403_(GameType.SURVIVAL);
        player.m_6021_(50, 0, 0);
        kill(mob(53).m_19879_());
        tick(41);
        assertEquals(50, player.m_20185_());
    }
}
