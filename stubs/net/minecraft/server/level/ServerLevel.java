// Stand-in for Minecraft 1.20.1 (the host game): only what the mod calls.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

/** Keeps every particle burst sent; a tick moves the game time on and ticks its players. */
public class ServerLevel extends Level {
    public record Particles(ParticleOptions type, double x, double y, double z, int count) {}

    public final List<Particles> particles = new ArrayList<>();

    /**
     * Spread and speed are ignored; Minecraft returns players reached, not count.
     */
    public <T extends ParticleOptions> int m_8767_(T type, double x, double y, double z, int count,
                                                   double dx, double dy, double dz, double speed) {
        particles.add(new Particles(type, x, y, z, count));
        return count;
    }

    public void tick() {
        gameTime++;
        for (Entity e : List.copyOf(entities.values())) {
            if (e instanceof ServerPlayer player) {
                MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
                MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
            }
        }
    }
}
