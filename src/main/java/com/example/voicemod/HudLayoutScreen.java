/*
 * Lets the player drag the Sense inspect panel and the text-to-speech bar to new screen positions,
 * reading and writing them straight in VoiceConfig's static fields. Index 0 stands for the panel
 * and 1 for the bar in LABELS, SIZES, pos and setPos alike, so all four must keep that order. A
 * left click inside a box stores its index in dragging with the grab offset, each drag event then
 * rewrites that box's position, and the release clears dragging and writes the file. Positions
 * change on screen during the drag but reach disk only on release.
 */
package com.example.voicemod;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * Move HUD Position: the Sense inspect panel and the text-to-speech text bar as labelled
 * boxes at their VoiceConfig positions. Drag a box to move it; releasing saves.
 */
public class HudLayoutScreen extends Screen {
    private static final String[] LABELS = {"Sense Inspect Panel", "Text-to-Speech Bar"};
    private static final int[][] SIZES = {{140, 60}, {200, 16}}; // w,h of each box

    /**
     * -1 means no box is held; while it is -1 the drag and release handlers pass their events on
     * to Screen.
     */
    private int dragging = -1;   // index of the box held by the mouse
    /**
     * Keeping this offset makes the box follow the pointer instead of snapping its top-left corner
     * to it.
     */
    private double grabX, grabY; // where in that box it was grabbed

    public HudLayoutScreen() {
        super(Component.m_237113_("Move HUD Position"));
    }

    /**
     * Any index other than 0 maps to the text bar, so only 0 and 1 are meaningful.
     */
    private static int[] pos(int i) {
        return i == 0 ? new int[]{VoiceConfig.inspectPanelX, VoiceConfig.inspectPanelY}
                      : new int[]{VoiceConfig.textBarX, VoiceConfig.textBarY};
    }

    private static void setPos(int i, int x, int y) {
        if (i == 0) { VoiceConfig.inspectPanelX = x; VoiceConfig.inspectPanelY = y; }
        else { VoiceConfig.textBarX = x; VoiceConfig.textBarY = y; }
    }

    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float pt) {
        m_280273_(g);
        g.m_280653_(this.f_96547_, this.f_96539_, this.f_96543_ / 2, 8, 0xFFFFFFFF);
        for (int i = 0; i < LABELS.length; i++) {
            int[] p = pos(i);
            int w = SIZES[i][0], h = SIZES[i][1];
            // The held box is drawn in the brighter, more opaque colour.
            g.m_280509_(p[0], p[1], p[0] + w, p[1] + h, dragging == i ? 0xE62B6CB0 : 0x99202838);
            // (h - 8) / 2 centres an 8 px text line: 4 px from the top for the 16 px bar, 26 px
            // for the 60 px panel.
            g.m_280488_(this.f_96547_, LABELS[i], p[0] + 4, p[1] + (h - 8) / 2, 0xFFFFFFFF);
        }
        super.m_88315_(g, mouseX, mouseY, pt);
    }

    @Override
    public boolean m_6375_(double mx, double my, int button) {
        // Only the left button (0) picks a box; boxes are tested in index order, so where they
        // overlap the panel is picked although the bar is drawn over it.
        for (int i = 0; button == 0 && i < LABELS.length; i++) {
            int[] p = pos(i);
            if (mx >= p[0] && mx <= p[0] + SIZES[i][0] && my >= p[1] && my <= p[1] + SIZES[i][1]) {
                dragging = i;
                grabX = mx - p[0];
                grabY = my - p[1];
                return true;
            }
        }
        return super.m_6375_(mx, my, button);
    }

    @Override
    public boolean m_7979_(double mx, double my, int button, double dx, double dy) {
        if (dragging < 0) return super.m_7979_(mx, my, button, dx, dy);
        // The box stays inside the screen.
        int x = (int) Math.max(0, Math.min(this.f_96543_ - SIZES[dragging][0], mx - grabX));
        // The clamp runs before the int cast, so the fraction is dropped from a value already in
        // range; with the 270 px height and the 16 px bar, y is capped at 254.
        int y = (int) Math.max(0, Math.min(this.f_96544_ - SIZES[dragging][1], my - grabY));
        // Writing VoiceConfig directly means the next render already draws the box at its new
        // place.
        setPos(dragging, x, y);
        return true;
    }

    @Override
    public boolean m_6348_(double mx, double my, int button) {
        if (dragging < 0) return super.m_6348_(mx, my, button);
        // Saving here rather than on each drag event writes the file once per move.
        dragging = -1;
        VoiceConfig.save();
        return true;
    }
}
