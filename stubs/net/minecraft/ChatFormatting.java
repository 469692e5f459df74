// Stand-in for Minecraft 1.20.1 (the host game): only what the mod calls.
package net.minecraft;

/**
 * Holds only three of the game's many formatting values.
 */
public enum ChatFormatting {
    DARK_GRAY, BOLD, WHITE
}
