/*
 * Drives DeathAbilityHelpScreen and HudLayoutScreen the way a player would, through the host:
 * pressing H on a client tick opens the help screen, clicks land where a text was drawn, and
 * results are read from the texts a fresh GuiGraphics recorded, from VoiceConfig and from the
 * saved properties file. All tests share one host start, so one game folder and one config file.
 * VoiceConfig is static as well, so a value set by one test carries into the next, and the tests
 * compare against current values instead of defaults.
 */
package com.example.voicemod;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import host.ExampleHost;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

/** The help screen as the mod opens it (key H, client tick), read through the texts it draws. */
class HelpScreenTest {
    private static final Minecraft MC = Minecraft.m_91087_();
    private static final String KILL_RADIUS = "Kill Radius (max, up to 100)";

    private static Screen openHelp() throws Exception {
        ExampleHost.start();
        // Clearing any open screen first lets the H press reach the key mapping, which the host
        // only clicks while no screen is open.
        MC.m_91152_(null);
        ExampleHost.press(GLFW.GLFW_KEY_H);
        return MC.f_91080_;
    }

    private static GuiGraphics.Text find(Screen s, String text) {
        // A new GuiGraphics for each lookup means its texts list holds only this frame, sized to
        // the screen.
        GuiGraphics g = new GuiGraphics(s.f_96543_, s.f_96544_);
        s.m_88315_(g, 0, 0, 0);
        // Null when the text was not drawn or fell outside the scissor, which is how the tests
        // check that something is hidden or scrolled away.
        return g.texts.stream().filter(t -> t.text().equals(text)).findFirst().orElse(null);
    }

    /** Scrolls from the top until the text is in view, then clicks it. */
    private static void click(Screen s, String text) {
        // A large upward scroll first returns the view to the top; each later step scrolls down
        // one unit, for at most 40 steps.
        s.m_6050_(0, 0, 100);
        for (int i = 0; i < 40; i++, s.m_6050_(0, 0, -1)) {
            GuiGraphics.Text t = find(s, text);
            if (t != null) {
                // One pixel inside the recorded text origin, so the click falls within the text's
                // row.
                s.m_6375_(t.x() + 1, t.y() + 1, 0);
                return;
            }
        }
        fail("not on screen: " + text);
    }

    private static void type(Screen s, String digits) {
        for (char c : digits.toCharArray()) s.m_5534_(c, 0);
    }

    private static String savedFile() throws Exception {
        // start returns the same folder after its first call, so this reads the file the screens
        // just saved.
        return Files.readString(ExampleHost.start().resolve("config/voicemod.properties"));
    }

    @Test
    void helpKeyOpensScreenWhoseSectionsExpandCollapseAndScroll() throws Exception {
        Screen s = openHelp();
        assertInstanceOf(DeathAbilityHelpScreen.class, s);
        String body = "Kills every mob within your kill radius at once.";
        // Sections start collapsed: the body appears only after its heading is clicked, and a
        // second click hides it again.
        assertNull(find(s, body));
        click(s, "DIE EVERYONE");
        assertNotNull(find(s, body));
        click(s, "DIE EVERYONE");
        assertNull(find(s, body));
        assertNull(find(s, "Kill Legs"));
        click(s, "KILL BODY PARTS");
        assertNotNull(find(s, "Kill Legs"));

        s.m_6050_(0, 0, 100);
        int y = find(s, "KILL BODY PARTS").y();
        s.m_6050_(0, 0, -1);
        // One scroll step down moves the content up by 20 px.
        assertEquals(y - 20, find(s, "KILL BODY PARTS").y());
    }

    @Test
    void numberEditClampsSavesAndEscapeCancels() throws Exception {
        Screen s = openHelp();
        click(s, "CONFIGS");
        click(s, KILL_RADIUS);
        type(s, "9999");
        s.m_7933_(GLFW.GLFW_KEY_ENTER, 0, 0);
        // 9999 is clamped to the field's maximum of 100, the limit its label names.
        assertEquals(100, VoiceConfig.killRadiusMax);

        click(s, KILL_RADIUS);
        type(s, "57");
        s.m_7933_(GLFW.GLFW_KEY_BACKSPACE, 0, 0);
        s.m_6375_(22, 100, 0); // in the view, left of the rows: commits
        assertEquals(20, VoiceConfig.killRadiusMax);
        // The commit also saves, so the file already holds the new value.
        assertTrue(savedFile().contains("killRadiusMax=20"));
        // Setting the field back to its default first makes the following load prove that 20 came
        // from the file.
        VoiceConfig.killRadiusMax = 50;
        VoiceConfig.load();
        assertEquals(20, VoiceConfig.killRadiusMax);

        click(s, KILL_RADIUS);
        type(s, "80");
        // The first Escape only cancels the edit, leaving both the screen and the stored value as
        // they were; the second closes the screen.
        s.m_7933_(GLFW.GLFW_KEY_ESCAPE, 0, 0);
        assertSame(s, MC.f_91080_);
        assertEquals(20, VoiceConfig.killRadiusMax);
        s.m_7933_(GLFW.GLFW_KEY_ESCAPE, 0, 0);
        assertNull(MC.f_91080_);
    }

    @Test
    void toggleFlipsAndSaves() throws Exception {
        Screen s = openHelp();
        click(s, "CONFIGS");
        // The toggle is checked against its current value because an earlier test may already have
        // flipped it.
        boolean before = VoiceConfig.enableScreenDarkening;
        click(s, "Enable Screen Darkening");
        assertEquals(!before, VoiceConfig.enableScreenDarkening);
        assertTrue(savedFile().contains("enableScreenDarkening=" + !before));
    }

    @Test
    void loadKeepsDefaultsForValuesThatDoNotParse() throws Exception {
        Path file = ExampleHost.start().resolve("config/voicemod.properties");
        int marks = VoiceConfig.maxDeathMarks;
        boolean fov = VoiceConfig.enableReflexFov;
        // Two unreadable lines keep their earlier values while the valid one still loads, so one
        // bad entry does not stop the rest.
        Files.writeString(file, "maxDeathMarks=lots\nenableReflexFov=maybe\nvoiceStrictness=42\n");
        VoiceConfig.load();
        assertEquals(marks, VoiceConfig.maxDeathMarks);
        assertEquals(fov, VoiceConfig.enableReflexFov);
        assertEquals(42, VoiceConfig.voiceStrictness);
    }

    @Test
    void moveHudPositionDragsABoxInsideTheScreenAndSaves() throws Exception {
        Screen s = openHelp();
        click(s, "CONFIGS");
        click(s, "Move HUD Position (drag & drop)");
        Screen hud = MC.f_91080_;
        assertInstanceOf(HudLayoutScreen.class, hud);
        GuiGraphics.Text bar = find(hud, "Text-to-Speech Bar");
        int x = VoiceConfig.textBarX, y = VoiceConfig.textBarY;
        // The bar's label sits 4 px right of and 4 px below its corner, so a click at the label
        // origin is inside the box with a grab offset of (4, 4).
        hud.m_6375_(bar.x(), bar.y(), 0);
        // The pointer moves by (+50, -30) and the grab offset is unchanged, so the box moves by
        // the same amount; the screen ignores the dx and dy arguments.
        hud.m_7979_(bar.x() + 50, bar.y() - 30, 0, 50, -30);
        hud.m_6348_(bar.x() + 50, bar.y() - 30, 0);
        assertEquals(x + 50, VoiceConfig.textBarX);
        assertEquals(y - 30, VoiceConfig.textBarY);
        assertTrue(savedFile().contains("textBarX=" + (x + 50)));

        // (x + 60, y - 20) is 10 px inside the moved corner (x + 50, y - 30), so this grabs the
        // bar again.
        hud.m_6375_(x + 60, y - 20, 0);
        // Dragging to 5000 would put the box off-screen; the clamp pins it to the bottom-right
        // corner, and nothing is saved because no release follows.
        hud.m_7979_(5000, 5000, 0, 5000, 5000);
        assertEquals(hud.f_96543_ - 200, VoiceConfig.textBarX);
        assertEquals(hud.f_96544_ - 16, VoiceConfig.textBarY);
    }
}
