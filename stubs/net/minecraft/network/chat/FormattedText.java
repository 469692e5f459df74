// Stand-in for Minecraft 1.20.1 (the host game): only what the mod calls.
package net.minecraft.network.chat;

public interface FormattedText {
    String getString();
}
