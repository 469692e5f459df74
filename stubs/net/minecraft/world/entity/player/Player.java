// Stand-in for Minecraft 1.20.1 (the host game): only what the mod calls.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    protected Player(Level level) {
        super(new EntityType<>(0.6f, 1.8f), level);
    }
}
