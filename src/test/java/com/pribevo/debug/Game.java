package com.pribevo.debug;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.regex.Pattern;

/**
 * The example host, in a class loader of its own so that each test starts the game afresh; lines go in as typed on its
 * standard input, and what it prints comes back.
 */
final class Game {
    private final Object example;
    private final Method run;

    Game(boolean op) throws Exception {
        this(op, true);
    }

    Game(boolean op, boolean creative) throws Exception {
        var paths = System.getProperty("java.class.path").split(File.pathSeparator);
        var urls = new URL[paths.length];
        for (int i = 0; i < paths.length; i++) {
            urls[i] = new File(paths[i]).toURI().toURL();
        }
        // The parent is the platform loader, so the game and every class on the test class path
        // load again here. Static state such as the component registries therefore starts empty
        // for each Game.
        var type = new URLClassLoader(urls, ClassLoader.getPlatformClassLoader()).loadClass("example.Example");
        this.example = type.getConstructor(boolean.class, boolean.class).newInstance(op, creative);
        this.run = type.getMethod("run", String.class);
    }

    String send(String... lines) throws Exception {
        var stdout = System.out;
        var printed = new ByteArrayOutputStream();
        // Everything printed while the lines run is captured as UTF-8. The finally puts the old
        // stream back even when a line throws.
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        try {
            for (var line : lines) {
                // A line that throws comes out wrapped in InvocationTargetException.
                this.run.invoke(this.example, line);
            }
        } finally {
            System.setOut(stdout);
        }
        return printed.toString(StandardCharsets.UTF_8);
    }

    /**
     * The last frame printed, or "" when none was.
     */
    static String lastFrame(String printed) {
        // Each frame starts with "frame\n", so the result runs from the last one to the end,
        // including anything printed after it.
        int start = printed.lastIndexOf("frame\n");
        return start < 0 ? "" : printed.substring(start);
    }

    /**
     * The number of the first widget with that label after the given text.
     */
    static String widget(String frame, String after, String label) {
        // A widget line reads [n] kind "label". The label is quoted so that regex characters in it
        // match literally.
        var matcher = Pattern.compile("\\[(\\d+)] \\w+ \"" + Pattern.quote(label) + "\"").matcher(frame);
        // The search starts at the first occurrence of after, so "" searches the whole frame.
        // after must occur, since find(-1) throws. A "none" sent as a click number makes the game
        // throw.
        return matcher.find(frame.indexOf(after)) ? matcher.group(1) : "none";
    }
}
