// Stand-in for Minecraft 1.20.1 (the host game): only what the mod calls.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public class DamageSource {
    /** Who caused the damage. */
    public final Entity entity;

    public DamageSource(Entity entity) { this.entity = entity; }
}
