// Stand-in for Minecraft 1.20.1 (the host game): only what the mod calls.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

/** Entities by id, a game time, and every sound played in it. */
public class Level {
    public record Sound(SoundEvent sound, double x, double y, double z, float volume, float pitch) {}

    public final Map<Integer, Entity> entities = new LinkedHashMap<>();
    public final List<Sound> sounds = new ArrayList<>();
    public long gameTime;

    public <T extends Entity> T add(T entity) {
        entities.put(entity.m_19879_(), entity);
        return entity;
    }

    public Entity m_6815_(int id) {
        return entities.get(id);
    }

    /**
     * Except is ignored; Minecraft plays it to everyone but that player.
     */
    public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source,
                        float volume, float pitch) {
        sounds.add(new Sound(sound, x, y, z, volume, pitch));
    }

    public long m_46467_() {
        return gameTime;
    }
}
