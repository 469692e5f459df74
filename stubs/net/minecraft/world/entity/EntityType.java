// Stand-in for Minecraft 1.20.1 (the host game): only what the mod calls.
package net.minecraft.world.entity;

/** A type is the size of its entities. */
public class EntityType<T extends Entity> {
    public static final EntityType<LivingEntity> f_217015_ = new EntityType<>(0.9f, 2.9f);
    public static final EntityType<LivingEntity> f_20563_ = new EntityType<>(1.9975f, 1.9975f);

    public final float width, height;

    public EntityType(float width, float height) {
        this.width = width; this.height = height;
    }
}
