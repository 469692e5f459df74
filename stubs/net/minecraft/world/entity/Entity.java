// Stand-in for Minecraft 1.20.1 (the host game): only what the mod calls.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;

public class Entity {
    private static int nextId = 1;

    private final int id = nextId++;
    private final UUID uuid = UUID.randomUUID();
    private final EntityType<?> type;
    private final Level level;
    private double x, y, z;
    public boolean invulnerable;

    public Entity(EntityType<?> type, Level level) {
        this.type = type; this.level = level;
    }

    public void setPos(double x, double y, double z) {
        this.x = x; this.y = y; this.z = z;
    }

    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public float m_20205_() { return type.width; }
    public float m_20206_() { return type.height; }
    public EntityType<?> m_6095_() { return type; }
    public Level m_9236_() { return level; }
    public int m_19879_() { return id; }
    public UUID m_20148_() { return uuid; }
    /**
     * Always true in this stub, unlike Minecraft, where an entity removed from its level no longer
     * counts as alive.
     */
    public boolean m_6084_() { return true; }
    public DamageSources m_269291_() { return new DamageSources(); }

    public double m_20280_(Entity other) {
        double dx = x - other.x, dy = y - other.y, dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    public void m_6021_(double x, double y, double z) {
        setPos(x, y, z);
    }
}
