// Stand-in for Minecraft 1.20.1 (the host game): only what the mod calls.
package net.minecraft.sounds;

public class SoundEvents {
    public static final SoundEvent f_11913_ = new SoundEvent("entity.generic.explode");
    public static final SoundEvent f_12404_ = new SoundEvent("particle.soul_escape");
}
