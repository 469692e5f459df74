// Stand-in for Minecraft 1.20.1 (the host game): only what the mod calls.
package net.minecraft.world.entity;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;

/** Has health: a hurt lowers it unless invulnerable, and at 0 the entity dies. */
public class LivingEntity extends Entity {
    private float health = 20.0f;
    private boolean dead;
    /** The source of the damage that killed it. */
    public DamageSource killedBy;

    public LivingEntity(EntityType<?> type, Level level) {
        super(type, level);
    }

    public void m_21153_(float health) { this.health = Math.max(0.0f, health); }

    @Override
    public boolean m_6084_() {
        return !dead && health > 0.0f;
    }

    /**
     * Minecraft also applies armour and a hurt cooldown, which this skips.
     */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (invulnerable || !m_6084_()) return false;
        m_21153_(health - amount);
        if (health <= 0.0f) m_6667_(source);
        return true;
    }

    public void m_6667_(DamageSource source) {
        dead = true;
        killedBy = source;
    }
}
