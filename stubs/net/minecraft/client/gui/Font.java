// Stand-in for Minecraft 1.20.1 (the host game): only what the mod calls.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.FormattedText;
import net.minecraft.util.FormattedCharSequence;

/** A fixed-width font: 6 px a character, 9 px a line; § codes take no room. */
public class Font {
    public static String plain(String text) {
        return text.replaceAll("§.", "");
    }

    /**
     * Every character is 6 px wide, unlike the game's per-glyph widths.
     */
    public int m_92895_(String text) {
        return plain(text).length() * 6;
    }

    /** Wraps on word boundaries; a word longer than the width gets a line of its own. */
    public List<FormattedCharSequence> m_92923_(FormattedText text, int width) {
        List<FormattedCharSequence> lines = new ArrayList<>();
        String line = "";
        for (String word : text.getString().split(" ")) {
            String next = line.isEmpty() ? word : line + " " + word;
            if (!line.isEmpty() && m_92895_(next) > width) {
                String done = line;
                lines.add(() -> done);
                next = word;
            }
            line = next;
        }
        String last = line;
        lines.add(() -> last);
        return lines;
    }
}
