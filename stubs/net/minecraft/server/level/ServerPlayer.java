// Stand-in for Minecraft 1.20.1 (the host game): only what the mod calls.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class ServerPlayer extends Player {
    public final ServerPlayerGameMode f_8941_ = new ServerPlayerGameMode();

    public ServerPlayer(ServerLevel level) {
        super(level);
    }

    public ServerLevel m_284548_() {
        return (ServerLevel) m_9236_();
    }

    /** Forge posts PlayerChangeGameModeEvent before the mode changes. */
    public boolean m_143403_(GameType mode) {
        if (mode == f_8941_.mode) return false;
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerChangeGameModeEvent(this, f_8941_.mode, mode));
        f_8941_.mode = mode;
        return true;
    }
}
