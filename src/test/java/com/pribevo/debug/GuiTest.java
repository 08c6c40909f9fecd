/*
 * Drives the inspector screen through Game: each test starts a fresh host, types commands, key
 * presses, clicks and ticks, and reads the last frame printed. Clicks address widgets by the
 * bracketed numbers in that frame, either fixed numbers from the layouts InspectTest checks or
 * numbers found with Game.widget. Edit results are read from a section that was not clicked, so
 * they show what came back and not just the clicked widget's own state.
 */
package com.pribevo.debug;

import static com.pribevo.debug.Game.lastFrame;
import static com.pribevo.debug.Game.widget;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * The GUI jobs, typed into the example host: the toggle key, edits and the Close button.
 */
class GuiTest {
    @Test
    void keyOpensTheScreenOnceAndEscapeClosesIt() throws Exception {
        var game = new Game(true);
        assertEquals("frame\n", game.send("key"));
        // A second key press leaves the screen open: its own tick and the added tick print one
        // frame each, and after esc neither tick prints anything.
        assertEquals("frame\nframe\n", game.send("key", "tick"));
        assertEquals("", game.send("esc", "tick"));
    }

    @Test
    void blockEditsChangeTheWorldAndEveryBlockStateSectionFollows() throws Exception {
        var game = new Game(true);
        game.send("/inspect block 0 64 0", "/inspect block 0 64 0", "key");
        // Widgets 3 and 4 are the first section's facing and lit combos, and value 1 picks option
        // index 1 of each: east, then true.
        game.send("click 3 1", "tick 2");
        var frame = lastFrame(game.send("click 4 1", "tick 2"));
        // Widgets 5 and 6 are the same combos in the second section for the same block, which was
        // never clicked, so they pass only if the edit reached every section.
        assertTrue(frame.contains("[5] combo \"facing\" = facing=east") && frame.contains("[6] combo \"lit\" = lit=true"), frame);
    }

    /**
     * The last section under that header, up to the next team: the second Teams section is never edited here, so it shows
     * only what the server sends back.
     */
    private static String lastSection(String frame, String header) {
        // A missing header makes lastIndexOf return -1 and substring throw, so the test ends with
        // an exception rather than an assertion message.
        var section = frame.substring(frame.lastIndexOf(header));
        return section.substring(0, section.contains("----") ? section.indexOf("----") : section.length());
    }

    @Test
    void teamEditsChangeTheTeamAndEveryTeamsSectionAndNbtFollow() throws Exception {
        var game = new Game(true);
        var frame = lastFrame(game.send("/inspect scoreboard", "/inspect scoreboard", "key"));
        // The first Friendly Fire after "red (#" lies in the first Teams section; a click with no
        // value sends 0, and true must come back as false.
        frame = lastFrame(game.send("click " + widget(frame, "red (#", "Friendly Fire"), "tick 2"));
        // Widgets are looked up again in the new frame; value 1 is option index 1 of always,
        // never, pushOtherTeams, pushOwnTeam, which is never.
        frame = lastFrame(game.send("click " + widget(frame, "red (#", "Collision") + " 1", "tick 2"));
        var red = lastSection(frame, "red (#");
        var blue = lastSection(frame, "blue (#");
        assertTrue(red.contains("\"Friendly Fire\" = false") && red.contains("\"Collision\" = never"), frame);
        assertTrue(blue.contains("\"Friendly Fire\" = true") && blue.contains("\"Collision\" = always"), frame);
        assertTrue(frame.contains("TeamColor: \"red\", AllowFriendlyFire: false,") && frame.contains("CollisionRule: \"never\", Players: [\"Dev\"]"), frame);
        assertTrue(frame.contains("TeamColor: \"blue\", AllowFriendlyFire: true,") && frame.contains("CollisionRule: \"always\", Players: []"), frame);
    }

    @Test
    void editsOutsideCreativeChangeNothing() throws Exception {
        var game = new Game(true, false);
        var frame = lastFrame(game.send("/inspect block 0 64 0", "/inspect block 0 64 0", "/inspect scoreboard", "key"));
        // Op rights but survival mode; the Friendly Fire number below comes from the frame read
        // before any click.
        game.send("click 3 1", "tick 2");
        frame = lastFrame(game.send("click " + widget(frame, "red (#", "Friendly Fire"), "tick 2"));
        assertTrue(frame.contains("[5] combo \"facing\" = facing=north"), frame);
        assertTrue(frame.contains("TeamColor: \"red\", AllowFriendlyFire: true,"), frame);
    }

    @Test
    void closeOrTheCloseBoxRemovesOnlyThatWindowAndReinspectingOpensANewOne() throws Exception {
        var game = new Game(true);
        var frame = lastFrame(game.send("/inspect entity @e", "key"));
        frame = lastFrame(game.send("click " + widget(frame, "window \"Pig\"", "Close"), "tick"));
        assertFalse(frame.contains("window \"Pig\""), frame);
        assertTrue(frame.contains("window \"Dev\""), frame);
        // With "" as the after-text the search starts at index 0, and the first widget labelled
        // "Dev" is the window line itself, clicked here as its close box.
        frame = lastFrame(game.send("click " + widget(frame, "", "Dev"), "tick"));
        assertEquals("frame\n", frame);
        frame = lastFrame(game.send("/inspect entity Pig", "tick"));
        assertTrue(frame.endsWith("window \"Pig\"\n    [2] button \"Close\"\n    -- NBT Data --\n    {id: \"minecraft:pig\"}\n"), frame);
    }
}
