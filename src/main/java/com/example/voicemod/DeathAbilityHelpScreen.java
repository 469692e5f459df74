/*
 * Builds a scrollable help panel of voice-ability descriptions, followed by a collapsible list of
 * settings that edit VoiceConfig fields in place. The ability and config lists are built once in
 * the constructor. Each render pass lays out rows from the top, minus the scroll offset, and
 * records every row's rectangle in headerBounds, configHeaderBound and configBounds. The mouse
 * handler hit-tests against those rectangles from the last frame, so clicks always match what was
 * drawn. Numeric settings use a small edit state, editing plus editBuffer, fed by typed digits and
 * finished by commitEdit, which clamps and saves.
 */
package com.example.voicemod;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.function.IntConsumer;
import java.util.function.IntSupplier;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;
import org.lwjgl.glfw.GLFW;

/**
 * Help GUI listing every Death Ability command, followed by an editable
 * configs section. Each ability is a collapsible section: clicking the header
 * opens/closes it. The "KILL BODY PARTS" group holds its body-part children.
 */
public class DeathAbilityHelpScreen extends Screen {

    /**
     * Colors are ARGB; the accent constants below carry a zero alpha byte, so every draw that uses
     * an accent ORs in 0xFF000000 to make it opaque.
     */
    private static final int ROW_BG        = 0xC81A1A22;
    private static final int ROW_HOVER     = 0xE6242E3A;
    private static final int BODY_COLOR    = 0xFFBFC4CC;
    private static final int TITLE_ACCENT  = 0x00B30D0D; // default header accent

    private static final int CONFIG_ACCENT = 0x002B6CB0; // configs header accent (blueish)

    /**
     * List order is both the display order and the index stored in headerBounds, which the click
     * handler uses to look the ability up again.
     */
    private final List<Ability> abilities = new ArrayList<>();
    private final List<Cfg> configs = new ArrayList<>();
    private final List<int[]> headerBounds = new ArrayList<>(); // x,y,w,h,abilityIndex
    private final List<Object[]> configBounds = new ArrayList<>(); // Cfg, x,y,w,h

    /**
     * Stays null until the first render, which is why the click handler checks it before use.
     */
    private int[] configHeaderBound = null;
    private boolean showConfigs = false;
    /**
     * Compared by identity in renderConfigRow to pick the row that shows the typing cursor; null
     * means no edit is in progress.
     */
    private IntCfg editing = null;       // numeric config being typed
    private String editBuffer = "";
    /**
     * Pixel offset subtracted from every row's y; kept between 0 and the limit computed in the
     * scroll handler.
     */
    private int scroll = 0;
    /**
     * Total laid-out height of all rows, measured during render and independent of the current
     * scroll.
     */
    private int contentHeight = 0;
    /**
     * Vertical limits of the scrolling area, set during render and used by hover and click tests
     * to ignore rows scrolled out of view.
     */
    private int viewTop, viewBottom;

    /**
     * The expanded and showConfigs flags live on this instance, so open sections stay open only
     * while this screen object exists.
     */
    public DeathAbilityHelpScreen() {
        super(Component.m_237113_("Death Ability  •  Abilities & Configs"));
        buildAbilities();
        buildConfigs();
    }

    /**
     * Wraps each raw string in a Component so the body lines can be measured and wrapped by the
     * font at render time.
     */
    private static List<Component> lines(String... raw) {
        List<Component> out = new ArrayList<>();
        for (String s : raw) out.add(Component.m_237113_(s));
        return out;
    }

    /**
     * Abilities appear in the order they are added here; the leading §7 code in each first line
     * colors the spoken phrase gray.
     */
    private void buildAbilities() {
        // --- instant kills -------------------------------------------------
        abilities.add(new Ability("DIE", TITLE_ACCENT, lines(
                "§7Say: \"die\"",
                "Instantly kills the single mob you are looking at, up to your kill radius.")));

        abilities.add(new Ability("DIE EVERYONE", TITLE_ACCENT, lines(
                "§7Say: \"die everyone\"",
                "Kills every mob within your kill radius at once.")));

        // --- kill movement (curse) ----------------------------------------
        abilities.add(new Ability("KILL MOVEMENT", 0x008A2330, lines(
                "§7Say: \"kill movement\"",
                "Curses the mob you are looking at: it freezes solid for a few seconds,",
                "then dies the instant it moves (walk, jump, fly, swim or knockback).")));

        // --- kill body parts (collapsible group) --------------------------
        List<Ability> parts = new ArrayList<>();
        parts.add(new Ability("Kill Legs", 0x008A2330, lines(
                "§7Say: \"kill legs\"  -  The mob can no longer move.")));
        parts.add(new Ability("Kill Arms", 0x008A2330, lines(
                "§7Say: \"kill arms\"  -  The mob can't attack; ranged mobs are disarmed.")));
        parts.add(new Ability("Kill Eyes", 0x008A2330, lines(
                "§7Say: \"kill eyes\"  -  The mob loses its target and can never target you again.")));
        parts.add(new Ability("Kill Wings", 0x008A2330, lines(
                "§7Say: \"kill wings\"  -  Flying mobs (bats, vexes, phantoms...) lose flight and fall.")));
        parts.add(new Ability("Kill Voice", 0x008A2330, lines(
                "§7Say: \"kill voice\"  -  The mob is silenced.")));
        parts.add(new Ability("Kill Everyone <part>", 0x008A2330, lines(
                "§7Say: \"kill everyone legs/arms/eyes/wings/voice\"",
                "Applies that part to every mob within your kill radius.")));
        // A group passes a null body and a non-empty child list, so isGroup is true and its
        // expanded view lists the children instead of body text.
        abilities.add(new Ability("KILL BODY PARTS", 0x006A4BB0, null, parts));

        // --- sense ---------------------------------------------------------
        abilities.add(new Ability("SENSE", 0x001F9E3D, lines(
                "§7Say: \"sense\"  /  \"sense every mob around me\"",
                "Toggle on: colored glow outlines (green passive, red hostile,",
                "purple boss, aqua players) within your Sense radius.",
                "Near (within Sense Near Distance in Configs): name + hearts above heads.",
                "Far: look at a mob for the inspect panel — health, distance, type,",
                "armor and all potion effects. No panel when you are near.",
                "Shift+scroll changes Sense radius. Ctrl+Shift switches radius target.",
                "Move the inspect panel via Move HUD Position in Configs.")));

        abilities.add(new Ability("GLOBAL SENSE", 0x001F9E3D, lines(
                "§7Say: \"global sense\"",
                "Paginated chat lists of mobs, players and bosses in range.",
                "Click an entry: teleport near it in spectator — frozen in place, look only.",
                "Say \"die\" to kill it — you stay 2 seconds to see the death, then return.",
                "Click another entry to jump to a different mob. Double-tap Shift to leave",
                "without killing (returns to your original spot).")));

        abilities.add(new Ability("DANGER SENSE", TITLE_ACCENT, lines(
                "§7Say: \"danger sense\"",
                "Highlights hostile mobs: dark red (far), red (near), purple (targeting you).",
                "Rings a bell when a hostile newly starts targeting you.",
                "Uses its own radius — separate from Death Mark. Shift+scroll to adjust.",
                "Ctrl+Shift switches which ability radius the scroll wheel edits.")));

        // --- death marks ---------------------------------------------------
        abilities.add(new Ability("DEATH MARK", 0x004A6FA8, lines(
                "§7Say: \"death mark\"",
                "Marking mode: right-click mobs to mark them (up to your max in Configs).",
                "While active, previews unmarked mobs in range with colored outlines.",
                "Uses its own radius — separate from Danger Sense. Shift+scroll to adjust.",
                "Ctrl+Shift switches which ability radius the scroll wheel edits.")));

        abilities.add(new Ability("DIE SELECTED", TITLE_ACCENT, lines(
                "§7Say: \"die selected\"",
                "Kills all of your currently death-marked mobs at once.")));

        abilities.add(new Ability("CLEAR MARKS", 0x00C9A227, lines(
                "§7Say: \"clear marks\"",
                "Removes all of your death marks.")));

        // --- reflex --------------------------------------------------------
        abilities.add(new Ability("REFLEX", 0x001F9E3D, lines(
                "§7Say: \"reflex\"",
                "Auto-protection: instantly kills mobs that melee you, blocks hostile",
                "projectiles, and negates creeper/TNT damage. Widens your FOV while on.")));

        // --- text-to-speech substitute -------------------------------------
        abilities.add(new Ability("TEXT-TO-SPEECH (no mic)", 0x002B6CB0, lines(
                "§7Press B to open the text bar.",
                "Type any ability phrase and press Enter — no microphone or V required.",
                "Drag the grip dots on the left to move it, or use Move HUD Position in Configs.",
                "Same phrases as voice: die, sense, danger sense, death mark, etc.")));

        // --- die effect ----------------------------------------------------
        abilities.add(new Ability("DIE EFFECT", 0x001F9E3D, lines(
                "§7Say: \"die effect\"",
                "Removes all potion effects from the mob you are looking at.")));
    }

    /**
     * Each IntCfg's min and max are the inclusive clamp applied in commitEdit; getters and setters
     * read and write VoiceConfig statics directly, so a change takes effect as soon as it is set.
     */
    private void buildConfigs() {
        configs.add(new IntCfg("Sense Near Distance (overhead HUD)", 20, 50,
                () -> VoiceConfig.senseNearDistance, v -> VoiceConfig.senseNearDistance = v));
        configs.add(new IntCfg("Sense Radius Max (Shift-scroll cap)", 20, 256,
                () -> VoiceConfig.senseRadiusMax, v -> VoiceConfig.senseRadiusMax = v));
        configs.add(new IntCfg("Danger Sense Radius Max", 20, 256,
                () -> VoiceConfig.dangerSenseRadiusMax, v -> VoiceConfig.dangerSenseRadiusMax = v));
        configs.add(new IntCfg("Death Mark Radius Max", 20, 256,
                () -> VoiceConfig.deathMarkRadiusMax, v -> VoiceConfig.deathMarkRadiusMax = v));
        configs.add(new IntCfg("Kill Radius (max, up to 100)", 20, 100,
                () -> VoiceConfig.killRadiusMax, v -> VoiceConfig.killRadiusMax = v));
        configs.add(new IntCfg("Max Death Marks", 1, 50,
                () -> VoiceConfig.maxDeathMarks, v -> VoiceConfig.maxDeathMarks = v));
        configs.add(new IntCfg("Kill Movement Freeze (sec)", 0, 30,
                () -> VoiceConfig.killMovementFreezeSeconds, v -> VoiceConfig.killMovementFreezeSeconds = v));
        configs.add(new IntCfg("Voice Match Strictness (%)", 0, 100,
                () -> VoiceConfig.voiceStrictness, v -> VoiceConfig.voiceStrictness = v));
        configs.add(new IntCfg("TTS Aim Delay (ms, 0 = instant)", 0, 3000,
                () -> VoiceConfig.textAbilityAimDelayMs, v -> VoiceConfig.textAbilityAimDelayMs = v));
        configs.add(new ToggleCfg("Enable Death Effects",
                () -> VoiceConfig.enableDeathEffects, v -> VoiceConfig.enableDeathEffects = v));
        configs.add(new ToggleCfg("Enable Screen Darkening",
                () -> VoiceConfig.enableScreenDarkening, v -> VoiceConfig.enableScreenDarkening = v));
        configs.add(new ToggleCfg("Enable Reflex FOV Widening",
                () -> VoiceConfig.enableReflexFov, v -> VoiceConfig.enableReflexFov = v));
        configs.add(new ActionCfg("Move HUD Position (drag & drop)",
                () -> Minecraft.m_91087_().m_91152_(new HudLayoutScreen())));
    }

    // Plain half-transparent background over the whole screen.
    @Override
    public void m_280273_(GuiGraphics g) {
        // The 0xB0 alpha dims the world behind the panel without hiding it.
        g.m_280509_(0, 0, this.f_96543_, this.f_96544_, 0xB0000000);
    }

    // Brighten an accent color so the label stays readable on the dark rows:
    // each channel is scaled by 1.5, lifted by 60 and capped at 255.
    private static int brightText(int rgb) {
        int r = (rgb >> 16) & 0xFF;
        int g = (rgb >> 8) & 0xFF;
        int b = rgb & 0xFF;
        r = Math.min(255, (int)(r * 1.5f) + 60);
        g = Math.min(255, (int)(g * 1.5f) + 60);
        b = Math.min(255, (int)(b * 1.5f) + 60);
        return 0xFF000000 | (r << 16) | (g << 8) | b;
    }

    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float pt) {
        // The custom background is drawn first so the panel and text sit on top of it.
        m_280273_(g);

        // The panel is at most 460 px wide and keeps 20 px margins on narrow screens; for a 400 px
        // screen, panelW = 360 and panelX = 20.
        int panelW = Math.min(460, this.f_96543_ - 40);
        int panelX = (this.f_96543_ - panelW) / 2;
        // Keeps 24 px clear above and below the panel; the footer hint is drawn inside the bottom
        // margin region.
        int top = 24, bottom = this.f_96544_ - 24;
        int headerH = 26;

        g.m_280509_(panelX, top, panelX + panelW, top + headerH, 0xF0140A0E);
        // A 1 px red line separates the title bar from the scrolling area.
        g.m_280509_(panelX, top + headerH, panelX + panelW, top + headerH + 1, 0xFFB30D0D);
        g.m_280653_(this.f_96547_, this.f_96539_, panelX + panelW / 2, top + 9, 0xFFFFFFFF);

        // With top = 24 and headerH = 26, viewTop is always 54; viewBottom leaves 14 px above the
        // bottom for the hint text.
        viewTop = top + headerH + 4;
        viewBottom = bottom - 14;
        g.m_280509_(panelX, viewTop, panelX + panelW, viewBottom, 0x88000000);
        // Uses the same rectangle as the view fill above; the matching call after the row loop
        // ends this region.
        g.m_280588_(panelX, viewTop, panelX + panelW, viewBottom);

        // Bounds are rebuilt every frame, so stale positions from an earlier scroll or expansion
        // never receive clicks.
        headerBounds.clear();
        configBounds.clear();
        configHeaderBound = null;
        int x = panelX + 6, w = panelW - 12;
        // Rows start 4 px below viewTop and shift up by the scroll offset.
        int y = viewTop + 4 - scroll;
        for (int i = 0; i < abilities.size(); i++) {
            y = renderAbility(g, abilities.get(i), i, x, y, w, mouseX, mouseY);
            y += 4;
        }
        y += 6;
        // The configs header is always drawn after the last ability, 6 px below it.
        y = renderConfigsHeader(g, x, y, w, mouseX, mouseY);
        if (showConfigs) {
            y += 3;
            for (Cfg c : configs) {
                y = renderConfigRow(g, c, x + 10, y, w - 10, mouseX, mouseY);
                y += 3;
            }
            y += 3;
        }
        // Adding back scroll undoes the offset applied to the starting y, so contentHeight is the
        // same whatever the scroll position; it feeds the scroll limit.
        contentHeight = (y + scroll) - (viewTop + 4);

        g.m_280618_();

        // The hint is drawn after the content region ends so it is not cut off with the scrolled
        // rows.
        g.m_280653_(this.f_96547_,
                Component.m_237113_("Click to expand  •  Click a number then type  •  Scroll  •  Esc to close")
                        .m_130940_(ChatFormatting.DARK_GRAY),
                panelX + panelW / 2, bottom - 10, 0xFFFFFFFF);

        super.m_88315_(g, mouseX, mouseY, pt);
    }

    /** Renders an ability row (+ optional group of children/body when expanded). Returns next y. */
    private int renderAbility(GuiGraphics g, Ability a, int index, int x, int y, int w, int mouseX, int mouseY) {
        // Headers are a fixed 20 px tall; expanded content below them varies with wrapping.
        int rowH = 20;
        // inRow also requires the mouse to be inside the view, so rows scrolled under the header
        // or footer do not highlight.
        boolean hover = inRow(mouseX, mouseY, x, y, w, rowH);
        g.m_280509_(x, y, x + w, y + rowH, hover ? ROW_HOVER : ROW_BG);
        g.m_280509_(x, y, x + 3, y + rowH, 0xFF000000 | a.accent);
        // Only a group or an ability with body text can open; others show a blank marker, and
        // clicks on them do not change expanded.
        boolean expandable = a.isGroup() || !a.body.isEmpty();
        String mark = expandable ? (a.expanded ? "-" : "+") : " ";
        g.m_280488_(this.f_96547_, mark, x + 9, y + 6, 0xFFCFCFCF);
        g.m_280430_(this.f_96547_, Component.m_237113_(a.title).m_130940_(ChatFormatting.BOLD),
                x + 22, y + 6, brightText(a.accent));
        // The rectangle is recorded even for off-screen rows; the click handler's viewTop and
        // viewBottom check keeps those from being hit.
        headerBounds.add(new int[]{x, y, w, rowH, index});
        int ny = y + rowH;
        if (a.expanded) {
            // 3 px padding above and below the expanded content separates it from the header and
            // from the next ability.
            ny += 3;
            if (a.isGroup()) {
                for (Ability c : a.children) {
                    // Children are indented 10 px and narrowed by the same amount so their right
                    // edge stays aligned with the header.
                    ny = renderChild(g, c, x + 10, ny, w - 10);
                    ny += 3;
                }
            } else {
                ny = renderBody(g, a.body, x + 14, ny, w - 20);
            }
            ny += 3;
        }
        return ny;
    }

    private int renderConfigsHeader(GuiGraphics g, int x, int y, int w, int mouseX, int mouseY) {
        int rowH = 20;
        boolean hover = inRow(mouseX, mouseY, x, y, w, rowH);
        g.m_280509_(x, y, x + w, y + rowH, hover ? ROW_HOVER : ROW_BG);
        g.m_280509_(x, y, x + 3, y + rowH, 0xFF000000 | CONFIG_ACCENT);
        g.m_280488_(this.f_96547_, showConfigs ? "-" : "+", x + 9, y + 6, 0xFFCFCFCF);
        g.m_280430_(this.f_96547_, Component.m_237113_("CONFIGS").m_130940_(ChatFormatting.BOLD),
                x + 22, y + 6, 0xFF9FD2FF);
        // Overwritten each frame; the click handler reads it to toggle showConfigs.
        configHeaderBound = new int[]{x, y, w, rowH};
        return y + rowH;
    }

    private int renderConfigRow(GuiGraphics g, Cfg c, int x, int y, int w, int mouseX, int mouseY) {
        // Config rows are 16 px, shorter than the 20 px ability headers.
        int rowH = 16;
        boolean hover = inRow(mouseX, mouseY, x, y, w, rowH);
        g.m_280509_(x, y, x + w, y + rowH, hover ? 0x99202838 : 0x66000000);
        g.m_280509_(x, y, x + 2, y + rowH, 0xFF000000 | CONFIG_ACCENT);
        g.m_280430_(this.f_96547_, Component.m_237113_(c.label).m_130940_(ChatFormatting.WHITE), x + 8, y + 4, 0xFFE8E8E8);
        // Value on the right
        String valStr; int valColor;
        // Pattern matching chooses the value text; any Cfg that is neither ToggleCfg nor ActionCfg
        // is cast to IntCfg.
        if (c instanceof ToggleCfg t) {
            boolean on = t.get.getAsBoolean();
            valStr = on ? "ON" : "OFF";
            valColor = on ? 0xFF55FF55 : 0xFFFF6666;
        } else if (c instanceof ActionCfg) {
            valStr = "OPEN →";      // not a value — opens a screen on click
            valColor = 0xFF9FD2FF;
        } else {
            IntCfg ic = (IntCfg) c;
            boolean isEditing = (editing == ic);
            // While editing, the typed digits replace the stored value and a trailing underscore
            // acts as the cursor; an empty buffer shows just "_".
            valStr = isEditing ? (editBuffer.isEmpty() ? "_" : editBuffer + "_") : Integer.toString(ic.get.getAsInt());
            valColor = isEditing ? 0xFFFFE066 : 0xFFFFFFFF;
        }
        // The value is right-aligned: with w = 400 and a 12 px wide value, vx = x + 380, and its
        // backing box runs from vx - 4 to x + 396.
        int vw = this.f_96547_.m_92895_(valStr);
        int vx = x + w - vw - 8;
        g.m_280509_(vx - 4, y + 2, x + w - 4, y + rowH - 2, 0x55101820);
        g.m_280488_(this.f_96547_, valStr, vx, y + 4, valColor);
        // Coordinates are boxed into Object[] together with the Cfg and unboxed by cast in the
        // click handler, so the element order must stay Cfg, x, y, w, h.
        configBounds.add(new Object[]{c, x, y, w, rowH});
        return y + rowH;
    }

    /** Renders a child ability (smaller, indented). Returns next y. */
    private int renderChild(GuiGraphics g, Ability c, int x, int y, int w) {
        // A child has a 14 px title strip; its body begins 1 px below the strip, at y + 15.
        g.m_280509_(x, y, x + w, y + 14, 0x66000000);
        g.m_280509_(x, y, x + 2, y + 14, 0xFF000000 | c.accent);
        g.m_280430_(this.f_96547_, Component.m_237113_(c.title).m_130940_(ChatFormatting.WHITE), x + 8, y + 3, 0xFFFFFFFF);
        return renderBody(g, c.body, x + 10, y + 15, w - 16);
    }

    /** Word-wrapped body lines. Returns next y. */
    private int renderBody(GuiGraphics g, List<Component> body, int x, int y, int w) {
        int ny = y;
        for (Component line : body) {
            // Each line is wrapped to the given width, but never narrower than 40 px, so very
            // narrow panels still produce readable lines.
            for (FormattedCharSequence seq : this.f_96547_.m_92923_(line, Math.max(40, w))) {
                g.m_280648_(this.f_96547_, seq, x, ny, BODY_COLOR);
                ny += 9 + 1; // font line height plus a 1px gap
            }
        }
        return ny;
    }

    private boolean inRow(double mx, double my, int x, int y, int w, int h) {
        // Edges are inclusive on all sides, and the view check makes rows outside the visible area
        // count as not hovered.
        return mx >= x && mx <= x + w && my >= y && my <= y + h && my >= viewTop && my <= viewBottom;
    }

    @Override
    public boolean m_6375_(double mx, double my, int button) {
        // Only button 0 inside the view is handled here; other buttons, or clicks above or below
        // the view, go straight to the superclass and leave any edit running.
        if (button == 0 && my >= viewTop && my <= viewBottom) {
            // The first matching rectangle wins. Ability headers are tested before config rows,
            // though they never overlap because layout stacks them.
            for (int[] b : headerBounds) {
                if (mx >= b[0] && mx <= b[0] + b[2] && my >= b[1] && my <= b[1] + b[3]) {
                    // Any pending numeric edit is saved before the layout changes, so typed digits
                    // are not lost when a section opens or closes.
                    commitEdit();
                    Ability a = abilities.get(b[4]);
                    // Non-expandable headers still consume the click, and still commit the edit.
                    if (a.isGroup() || !a.body.isEmpty()) a.expanded = !a.expanded;
                    return true;
                }
            }
            // Config section header toggles the configs list
            if (configHeaderBound != null) {
                int[] b = configHeaderBound;
                if (mx >= b[0] && mx <= b[0] + b[2] && my >= b[1] && my <= b[1] + b[3]) {
                    commitEdit();
                    // Hiding the configs does not clear editing by itself; commitEdit above has
                    // already ended any edit.
                    showConfigs = !showConfigs;
                    return true;
                }
            }
            // Config rows: toggle for booleans, click-to-edit for numbers
            for (Object[] b : configBounds) {
                // Unboxes the coordinates stored by renderConfigRow in the order Cfg, x, y, w, h.
                int bx = (int) b[1], by = (int) b[2], bw = (int) b[3], bh = (int) b[4];
                if (mx >= bx && mx <= bx + bw && my >= by && my <= by + bh) {
                    Cfg c = (Cfg) b[0];
                    if (c instanceof ToggleCfg t) {
                        commitEdit();
                        // Flips the current value read from VoiceConfig and saves at once; toggles
                        // have no pending state.
                        t.set.accept(!t.get.getAsBoolean());
                        VoiceConfig.save();
                    } else if (c instanceof ActionCfg a) {
                        commitEdit();
                        // The action runs after commitEdit, so a pending number is saved before
                        // the layout screen opens.
                        a.action.run();
                    } else {
                        // Clicking any number row, including the one already being edited, first
                        // commits the old buffer and then starts again with an empty buffer.
                        commitEdit();
                        editing = (IntCfg) c;
                        editBuffer = "";
                    }
                    return true;
                }
            }
            // A click on empty space inside the view ends the edit and keeps the typed value.
            commitEdit();   // clicked elsewhere — confirm in-progress edit
        }
        return super.m_6375_(mx, my, button);
    }

    @Override
    public boolean m_5534_(char c, int modifiers) {
        // Only digits are accepted, at most 4 of them, so the parsed value never exceeds 9999;
        // other characters go to the superclass.
        if (editing != null && c >= '0' && c <= '9' && editBuffer.length() < 4) {
            editBuffer += c;
            return true;
        }
        return super.m_5534_(c, modifiers);
    }

    @Override
    public boolean m_7933_(int key, int scanCode, int modifiers) {
        if (editing != null) {
            // The keypad Enter is also treated as Enter alongside GLFW_KEY_ENTER.
            if (key == GLFW.GLFW_KEY_ENTER || key == GLFW.GLFW_KEY_KP_ENTER) { commitEdit(); return true; }
            if (key == GLFW.GLFW_KEY_BACKSPACE) {
                // Backspace on an empty buffer is consumed but changes nothing.
                if (!editBuffer.isEmpty()) editBuffer = editBuffer.substring(0, editBuffer.length() - 1);
                return true;
            }
            // Escape cancels the edit without saving, and because it returns true here it does not
            // close the screen.
            if (key == GLFW.GLFW_KEY_ESCAPE) { editing = null; editBuffer = ""; return true; }
            return true; // swallow other keys while editing
        }
        return super.m_7933_(key, scanCode, modifiers);
    }

    private void commitEdit() {
        // An empty buffer leaves the setting unchanged, but editing is still cleared below.
        if (editing == null) return;
        if (!editBuffer.isEmpty()) {
            try {
                // Clamps to the row's inclusive range: typing 3500 for TTS Aim Delay (0 to 3000)
                // stores 3000, and 0 for Max Death Marks (1 to 50) stores 1.
                int v = Math.max(editing.min, Math.min(editing.max, Integer.parseInt(editBuffer)));
                editing.set.accept(v);
                VoiceConfig.save();
            } catch (NumberFormatException ignored) {}
        }
        editing = null;
        editBuffer = "";
    }

    @Override
    public boolean m_6050_(double mx, double my, double delta) {
        // Each scroll step moves 20 px, and a positive delta moves the content back toward the
        // top.
        int view = viewBottom - viewTop;
        // The limit lets the last row scroll 8 px past the view bottom: contentHeight 600 with a
        // 300 px view gives max 308, and content shorter than the view gives max 0.
        int max = Math.max(0, contentHeight - view + 8);
        scroll = Math.max(0, Math.min(max, scroll - (int) (delta * 20)));
        return true;
    }

    // ---- config model ----

    private abstract static class Cfg {
        /**
         * Text drawn at the left of the row; each subclass decides how the right-hand value is
         * shown and what a click does.
         */
        final String label;
        Cfg(String label) { this.label = label; }
    }

    private static final class IntCfg extends Cfg {
        /**
         * min and max are inclusive and are applied only in commitEdit; get supplies the displayed
         * value and set writes the clamped result.
         */
        final int min, max; final IntSupplier get; final IntConsumer set;
        IntCfg(String label, int min, int max, IntSupplier get, IntConsumer set) {
            super(label); this.min = min; this.max = max; this.get = get; this.set = set;
        }
    }

    private static final class ToggleCfg extends Cfg {
        /**
         * set receives the negation of get's current value when the row is clicked.
         */
        final BooleanSupplier get; final Consumer<Boolean> set;
        ToggleCfg(String label, BooleanSupplier get, Consumer<Boolean> set) {
            super(label); this.get = get; this.set = set;
        }
    }

    /** A config row that opens a screen instead of showing/editing a value. */
    private static final class ActionCfg extends Cfg {
        /**
         * Runs on click after any pending numeric edit is committed.
         */
        final Runnable action;
        ActionCfg(String label, Runnable action) { super(label); this.action = action; }
    }

    // ---- ability model ----

    private static final class Ability {
        final String title;
        final int accent;
        /**
         * Never null after construction; an empty body with no children makes the header
         * non-expandable.
         */
        final List<Component> body;
        /**
         * Never null; a non-empty list turns the ability into a group whose expanded view shows
         * the children instead of the body.
         */
        final List<Ability> children;
        /**
         * Mutable state shared between render, which reads it to lay out the section, and the
         * click handler, which flips it.
         */
        boolean expanded = false;
        Ability(String title, int accent, List<Component> body) {
            this(title, accent, body, null);
        }
        Ability(String title, int accent, List<Component> body, List<Ability> children) {
            this.title = title; this.accent = accent;
            // Null arguments become empty lists so isGroup and the body checks never need a null
            // test.
            this.body = body == null ? new ArrayList<>() : body;
            this.children = children == null ? new ArrayList<>() : children;
        }
        boolean isGroup() { return !children.isEmpty(); }
    }
}
