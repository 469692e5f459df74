// Stand-in for Forge 47 (the mod loader): only what the mod calls.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraftforge.eventbus.api.Event;

public class PlayerEvent extends Event {
    private final Player player;

    public PlayerEvent(Player player) { this.player = player; }

    public Player getEntity() { return player; }

    /**
     * Unlike Forge's, this event cannot be cancelled and has no setter for the new mode.
     */
    public static class PlayerChangeGameModeEvent extends PlayerEvent {
        private final GameType currentGameMode, newGameMode;

        public PlayerChangeGameModeEvent(Player player, GameType currentGameMode, GameType newGameMode) {
            super(player);
            this.currentGameMode = currentGameMode;
            this.newGameMode = newGameMode;
        }

        public GameType getCurrentGameMode() { return currentGameMode; }

        public GameType getNewGameMode() { return newGameMode; }
    }
}
