// Stand-in for Minecraft 1.20.1 (the host game): only what the mod calls.
package net.minecraft.client.gui;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

/** Draws into a BufferedImage and keeps each text it drew inside the scissor, with its place. */
public class GuiGraphics {
    public record Text(String text, int x, int y) {}

    public final BufferedImage image;
    public final List<Text> texts = new ArrayList<>();
    private final Graphics2D g;

    public GuiGraphics(int width, int height) {
        image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        g = image.createGraphics();
        g.setFont(new java.awt.Font(java.awt.Font.MONOSPACED, java.awt.Font.PLAIN, 10));
    }

    public void m_280509_(int x1, int y1, int x2, int y2, int argb) {
        g.setColor(new Color(argb, true));
        g.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    public int m_280488_(Font font, String text, int x, int y, int argb) {
        String shown = Font.plain(text);
        Rectangle clip = g.getClipBounds();
        if (clip == null || clip.contains(clip.x, y)) texts.add(new Text(shown, x, y));
        g.setColor(new Color(argb, true));
        // Drawn without a drop shadow, unlike the game's drawString with these arguments.
        g.drawString(shown, x, y + 8);
        return x + font.m_92895_(text);
    }

    public int m_280430_(Font font, Component text, int x, int y, int argb) {
        return m_280488_(font, text.getString(), x, y, argb);
    }

    public int m_280648_(Font font, FormattedCharSequence text, int x, int y, int argb) {
        return m_280488_(font, text.getString(), x, y, argb);
    }

    public void m_280653_(Font font, Component text, int cx, int y, int argb) {
        m_280488_(font, text.getString(), cx - font.m_92895_(text.getString()) / 2, y, argb);
    }

    /**
     * Replaces the clip outright, whereas the game's enableScissor pushes an area intersected with
     * the enclosing one, and disableScissor pops one level instead of clearing all.
     */
    public void m_280588_(int x1, int y1, int x2, int y2) {
        g.setClip(x1, y1, x2 - x1, y2 - y1);
    }

    public void m_280618_() {
        g.setClip(null);
    }
}
