package com.example.voicemod;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import net.minecraftforge.fml.loading.FMLPaths;

/**
 * The mod's settings, edited in the help screen's Configs section and kept in
 * voicemod.properties in Forge's config folder. Each public field is saved under its own name.
 */
public final class VoiceConfig {
    private VoiceConfig() {}

    /**
     * Every public static field is saved and loaded by its name. Renaming one loses its saved
     * value, and a new one becomes a new key. Only int and boolean fields are loaded.
     */
    public static int senseNearDistance = 30;
    public static int senseRadiusMax = 64;
    public static int dangerSenseRadiusMax = 64;
    public static int deathMarkRadiusMax = 64;
    public static int killRadiusMax = 50;
    public static int maxDeathMarks = 10;
    public static int killMovementFreezeSeconds = 5;
    public static int voiceStrictness = 60;
    public static int textAbilityAimDelayMs = 0;
    public static boolean enableDeathEffects = true;
    public static boolean enableScreenDarkening = true;
    public static boolean enableReflexFov = true;
    // HUD positions, moved in HudLayoutScreen: the Sense inspect panel and the text-to-speech bar.
    public static int inspectPanelX = 10, inspectPanelY = 40;
    public static int textBarX = 10, textBarY = 220;

    private static Path file() {
        return FMLPaths.CONFIGDIR.get().resolve("voicemod.properties");
    }

    public static void save() {
        Properties props = new Properties();
        try {
            // Values are written with String.valueOf, for example "killRadiusMax=50" or
            // "enableReflexFov=true".
            for (Field f : VoiceConfig.class.getFields()) props.setProperty(f.getName(), String.valueOf(f.get(null)));
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        // A failed write is only logged. The values in memory stay as set.
        try (Writer out = Files.newBufferedWriter(file())) {
            props.store(out, "Voice mod settings");
        } catch (IOException e) {
            System.err.println("voicemod: settings not saved: " + e);
        }
    }

    public static void load() {
        Properties props = new Properties();
        try (Reader in = Files.newBufferedReader(file())) {
            props.load(in);
        } catch (IOException e) {
            // Any read error is handled the same way, and the current values stand.
            return; // no file yet: the defaults stand
        }
        for (Field f : VoiceConfig.class.getFields()) {
            // A missing key reads as blank. It then fails to parse and keeps the current value.
            String v = props.getProperty(f.getName(), "").trim();
            try {
                // A value that doesn't parse keeps the default.
                if (f.getType() == int.class) f.setInt(null, Integer.parseInt(v));
                else if (v.equals("true") || v.equals("false")) f.setBoolean(null, Boolean.parseBoolean(v));
            } catch (NumberFormatException ignored) {
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
