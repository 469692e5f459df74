// Stand-in for Minecraft 1.20.1 (the host game): only what the mod calls.
package net.minecraft.client;

import java.util.HashMap;
import java.util.Map;

public class KeyMapping {
    /** The mappings the game's options know, by their key. */
    public static final Map<Integer, KeyMapping> BOUND = new HashMap<>();

    public final String name, category;
    public final int key;
    private int clickCount;

    /**
     * Unlike the game's, this constructor doesn't bind the key.
     */
    public KeyMapping(String name, int key, String category) {
        this.name = name; this.key = key; this.category = category;
    }

    /** A key press as the keyboard handler reports it. */
    public static void click(int key) {
        KeyMapping mapping = BOUND.get(key);
        if (mapping != null) mapping.clickCount++;
    }

    public boolean m_90859_() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }
}
