// Stand-in for Minecraft 1.20.1 (the host game): only what the mod calls.
package net.minecraft.server.level;

import net.minecraft.world.level.GameType;

public class ServerPlayerGameMode {
    GameType mode = GameType.SURVIVAL;

    public GameType m_9290_() {
        return mode;
    }
}
