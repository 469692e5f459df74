// Example host: does Forge's and the game's part around the mod, outside Minecraft. Not part of the mod.
package host;

import java.nio.file.Files;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import com.example.voicemod.VoiceMod;
import com.example.voicemod.network.KillEntityPacket;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLPaths;
import org.lwjgl.glfw.GLFW;

public final class ExampleHost {
    private static Path gameDir;

    /** Once: a temporary game folder, the mod constructed from its @Mod class, its keys registered. */
    public static synchronized Path start() throws Exception {
        if (gameDir != null) return gameDir;
        gameDir = Files.createTempDirectory("voicemod-game");
        FMLPaths.setGameDir(gameDir);
        Class<?> modClass = VoiceMod.class;
        if (!"voicemod".equals(modClass.getAnnotation(Mod.class).value())) throw new IllegalStateException("no @Mod");
        modClass.getConstructor().newInstance();
        // Forge posts RegisterKeyMappingsEvent itself during client setup; this host posts it
        // straight after construction and posts no other mod-bus event.
        FMLJavaModLoadingContext.get().getModEventBus().post(new RegisterKeyMappingsEvent());
        return gameDir;
    }

    /** A key press, then one client tick; as in the game, keys reach the mappings only with no screen open. */
    public static void press(int key) {
        if (Minecraft.m_91087_().f_91080_ == null) KeyMapping.click(key);
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    public static void main(String[] args) throws Exception {
        Path dir = start();
        Minecraft mc = Minecraft.m_91087_();
        press(GLFW.GLFW_KEY_H);
        GuiGraphics g = new GuiGraphics(mc.guiWidth, mc.guiHeight);
        mc.f_91080_.m_88315_(g, 0, 0, 0);
        Path png = dir.resolve("help-screen.png");
        ImageIO.write(g.image, "png", png.toFile());
        System.out.println("H opened " + mc.f_91080_.getClass().getSimpleName() + ", drawn to " + png);

        ServerLevel level = new ServerLevel();
        mc.serverPlayer = level.add(new ServerPlayer(level));
        EntityType<LivingEntity> mobType = new EntityType<>(0.6f, 1.95f);
        LivingEntity near = level.add(new LivingEntity(mobType, level));
        near.setPos(20, 0, 0);
        LivingEntity far = level.add(new LivingEntity(mobType, level));
        far.setPos(300, 0, 0);
        VoiceMod.CHANNEL.sendToServer(new KillEntityPacket(near.m_19879_()));
        VoiceMod.CHANNEL.sendToServer(new KillEntityPacket(far.m_19879_()));
        level.particles.forEach(p -> System.out.println("particles " + p.type() + " x" + p.count()));
        level.sounds.forEach(s -> System.out.println("sound " + s.sound() + " volume " + s.volume()));
        System.out.println("mob 20 blocks away alive: " + near.m_6084_() + "; 300 blocks away alive: " + far.m_6084_());
    }
}
