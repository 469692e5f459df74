// Stand-in for Minecraft 1.20.1 (the host game): only what the mod calls.
package net.minecraft.resources;

public class ResourceLocation {
    private final String namespace, path;

    public ResourceLocation(String namespace, String path) {
        this.namespace = namespace; this.path = path;
    }
}
