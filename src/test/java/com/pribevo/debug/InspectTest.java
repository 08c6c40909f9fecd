/*
 * Checks what each /inspect form opens by typing it into a fresh Game and reading the last frame,
 * together with the error line a bad form prints. Windows are counted by their top-level lines, so
 * a test can show that a failing command adds none. Numbers in the expected text follow one count
 * across the frame: a window takes a number, its Close button takes the next one, and further
 * widgets follow in order.
 */
package com.pribevo.debug;

import static com.pribevo.debug.Game.lastFrame;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * The /inspect jobs, typed into the example host.
 */
class InspectTest {
    /**
     * Counts lines of the form "  [N] window ", two spaces deep where widgets sit at four: two
     * windows split the frame into three pieces, giving 2, and a frame with no window gives 0.
     */
    private static int windows(String frame) {
        return frame.split("\n  \\[\\d+] window ", -1).length - 1;
    }

    @Test
    void componentOnEntityShowsItsNbtAndAnUnknownKeyFails() throws Exception {
        var game = new Game(true);
        // The window title "Dev -> componentinspector:inspector" shows that @s resolved to the
        // player Dev.
        var frame = lastFrame(game.send("/inspect component componentinspector:inspector on entity @s", "key", "tick"));
        assertTrue(frame.contains("window \"Dev -> componentinspector:inspector\"\n    [2] button \"Close\"\n    -- NBT Data --\n"
                + "    {dummy_tag: \"if this shows up, then component inspection works !\"}"), frame);

        var printed = game.send("/inspect component nothing:here on entity @s", "tick");
        assertTrue(printed.startsWith("error: "), printed);
        // The unknown key prints an error and adds no window next to the first one.
        assertEquals(1, windows(lastFrame(printed)), printed);
    }

    @Test
    void blockShowsItsLiveStateAndDataAndABadPositionFails() throws Exception {
        var printed = new Game(true).send("/inspect block 0 64 0", "/inspect block 1 64 0", "/inspect block 0 sixty 0", "key");
        // All commands come before "key", so the third one's error is printed first, ahead of any
        // frame.
        assertTrue(printed.startsWith("error: Expected integer"), printed);
        var frame = lastFrame(printed);
        assertEquals(2, windows(frame), frame);
        assertTrue(frame.contains("window \"0, 64, 0 in minecraft:overworld\"\n    [2] button \"Close\"\n    -- BlockState --\n"
                + "    Block: Furnace (minecraft:furnace)\n"
                + "    [3] combo \"facing\" = facing=north [facing=north, facing=east, facing=south, facing=west]\n"
                + "    [4] combo \"lit\" = lit=false [lit=false, lit=true]\n"
                + "    -- NBT Data --\n    {CustomName: \"{\\\"text\\\":\\\"Smelter\\\"}\", id: \"minecraft:furnace\"}\n"), frame);
        // The stone has no properties and no block entity in the host's world, so there are no
        // combos and nothing under NBT Data; its Close is 6 because the first window used 1 to 4
        // and this window took 5.
        assertTrue(frame.endsWith("window \"1, 64, 0 in minecraft:overworld\"\n    [6] button \"Close\"\n    -- BlockState --\n"
                + "    Block: Stone (minecraft:stone)\n    -- NBT Data --\n"), frame);
    }

    @Test
    void entityOpensAWindowPerEntityAndAnUnknownNameFails() throws Exception {
        var printed = new Game(true).send("/inspect entity @e", "/inspect entity Nobody", "key");
        // Nobody matches no entity, so the error is printed first and only the Pig and Dev windows
        // remain.
        assertTrue(printed.startsWith("error: No entity was found"), printed);
        var frame = lastFrame(printed);
        assertEquals(2, windows(frame), frame);
        assertTrue(frame.contains("window \"Pig\"\n    [2] button \"Close\"\n    -- NBT Data --\n    {id: \"minecraft:pig\"}"), frame);
        assertTrue(frame.contains("window \"Dev\"\n    [4] button \"Close\"\n    -- NBT Data --\n    {playerGameType: \"creative\"}"), frame);
    }

    @Test
    void inspectIsRefusedWithoutOpRights() throws Exception {
        var printed = new Game(false).send("/inspect entity @e", "key");
        assertTrue(printed.startsWith("error: Unknown or incomplete command"), printed);
        assertEquals(0, windows(lastFrame(printed)), printed);
    }

    @Test
    void scoreboardShowsItsNbtAndTeams() throws Exception {
        var frame = lastFrame(new Game(true).send("/inspect scoreboard", "key"));
        assertTrue(frame.contains("window \"Scoreboard\""), frame);
        assertTrue(frame.contains("{Teams: [{Name: \"red\", DisplayName: \"{\\\"text\\\":\\\"red\\\"}\", TeamColor: \"red\", AllowFriendlyFire: true,"), frame);
        // The hex values are the colors the host gave red and blue, and Dev is listed because the
        // host put him in red.
        assertTrue(frame.contains("    red (#ff5555)\n    [") && frame.contains("    blue (#5555ff)\n    ["), frame);
        var red = frame.substring(frame.indexOf("red (#ff5555)"));
        assertTrue(red.contains("\"Friendly Fire\" = true\n") && red.contains("\"See Friendly Invisibles\" = true\n")
                && red.contains("\"Collision\" = always [always, never, pushOtherTeams, pushOwnTeam]\n")
                && red.contains("\"Death Message Visibility\" = always [") && red.contains("\"Nametag Visibility\" = always [")
                && red.contains("    Display Name: '{\"text\":\"red\"}'\n    Name Prefix: '{\"text\":\"\"}'\n    Name Suffix: '{\"text\":\"\"}'\n    Players:\n    * Dev\n"), red);
    }

    @Test
    void componentOnScoreboardShowsItOrClosesWhenTheScoreboardLacksIt() throws Exception {
        var printed = new Game(true).send("/inspect component othermod:stats on scoreboard", "/inspect component componentinspector:inspector on scoreboard", "key");
        var frame = lastFrame(printed);
        // The scoreboard lacks componentinspector:inspector, yet that form prints no error; of the
        // two forms, only the othermod:stats window remains.
        assertFalse(printed.contains("error"), printed);
        assertEquals(1, windows(frame), frame);
        assertTrue(frame.contains("window \"Scoreboard -> othermod:stats\"\n    [2] button \"Close\"\n    -- NBT Data --\n    {games: \"3\", won: \"100%\"}"), frame);
    }

    @Test
    void anotherModsInspectorsOpenThroughItsEntrypoints() throws Exception {
        var frame = lastFrame(new Game(true).send("/othermod", "key"));
        // Both the title "Other thing" and the note line come from OtherMod's own callbacks for
        // Subject("thing").
        assertTrue(frame.contains("window \"Other thing\"\n    [2] button \"Close\"\n    Note: note on thing\n"), frame);
    }
}
