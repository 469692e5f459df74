package com.example.voicemod;

import com.example.voicemod.network.KillEntityPacket;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;
import org.lwjgl.glfw.GLFW;

/**
 * The mod's start: loads the configs, registers the kill packet and the Global Sense
 * return, and on the client the key that opens the help screen.
 */
@Mod(VoiceMod.MODID)
public class VoiceMod {
    public static final String MODID = "voicemod";
    /**
     * Both sides must report "1". A peer without this channel, or with another version, is
     * refused.
     */
    private static final String PROTOCOL = "1";
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation(MODID, "main"), () -> PROTOCOL, PROTOCOL::equals, PROTOCOL::equals);

    public VoiceMod() {
        // Loaded first, before any other code here reads a setting.
        VoiceConfig.load();
        // Both sides must register this message under id 0.
        CHANNEL.registerMessage(0, KillEntityPacket.class,
                KillEntityPacket::encode, KillEntityPacket::decode, KillEntityPacket::handle);
        // The class is registered rather than an instance, so only its static listeners are
        // called.
        MinecraftForge.EVENT_BUS.register(SenseTeleportHandler.class);
        // Client classes are reached only from here, so a dedicated server never loads them.
        if (FMLEnvironment.dist == Dist.CLIENT) Client.register(FMLJavaModLoadingContext.get().getModEventBus());
    }

    /** The help key (default H): opens DeathAbilityHelpScreen when no screen is open. */
    public static final class Client {
        /**
         * The two strings are translation keys, for the key's name and for its category in
         * Controls.
         */
        static final KeyMapping HELP_KEY =
                new KeyMapping("key.voicemod.help", GLFW.GLFW_KEY_H, "key.categories.voicemod");

        static void register(IEventBus modBus) {
            // The class carries the static mod-bus listener, an instance the Forge-bus one.
            modBus.register(Client.class);
            MinecraftForge.EVENT_BUS.register(new Client());
        }

        @SubscribeEvent
        public static void onRegisterKeys(RegisterKeyMappingsEvent event) {
            // A mapping not registered here never shows in Controls and never fires.
            event.register(HELP_KEY);
        }

        @SubscribeEvent
        public void onClientTick(TickEvent.ClientTickEvent event) {
            Minecraft mc = Minecraft.m_91087_();
            // m_90859_ uses up one press per call, so one press opens one screen. With a screen
            // already open it is not called, and the press stays queued.
            if (event.phase == TickEvent.Phase.END && mc.f_91080_ == null && HELP_KEY.m_90859_()) {
                mc.m_91152_(new DeathAbilityHelpScreen());
            }
        }
    }
}
