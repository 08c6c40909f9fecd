// Stand-in for Minecraft's scoreboard team; each setter tells its scoreboard. A plain replacement of the host's class.
package net.minecraft;

import java.util.Collection;
import java.util.LinkedHashSet;

public class class_268 extends class_270 {
    private final class_2995 scoreboard;
    private final String name;
    private final Collection<String> players = new LinkedHashSet<>();
    private class_2561 displayName;
    private class_124 color = class_124.RESET;
    private boolean friendlyFire = true;
    private boolean seeFriendlyInvisibles = true;
    private class_2561 prefix = class_2561.method_43470("");
    private class_2561 suffix = class_2561.method_43470("");
    private class_272 nameTagVisibility = class_272.ALWAYS;
    private class_272 deathMessageVisibility = class_272.ALWAYS;
    private class_271 collisionRule = class_271.ALWAYS;

    class_268(class_2995 scoreboard, String name) {
        this.scoreboard = scoreboard;
        this.name = name;
        this.displayName = class_2561.method_43470(name);
    }

    public String method_1197() {
        return this.name;
    }

    public class_2561 method_1140() {
        return this.displayName;
    }

    public class_124 method_1202() {
        return this.color;
    }

    public boolean method_1205() {
        return this.friendlyFire;
    }

    public boolean method_1199() {
        return this.seeFriendlyInvisibles;
    }

    public class_2561 method_1144() {
        return this.prefix;
    }

    public class_2561 method_1136() {
        return this.suffix;
    }

    public class_272 method_1201() {
        return this.nameTagVisibility;
    }

    public class_272 method_1200() {
        return this.deathMessageVisibility;
    }

    public class_271 method_1203() {
        return this.collisionRule;
    }

    public Collection<String> method_1204() {
        return this.players;
    }

    public void method_1137(class_2561 displayName) {
        // Accepts null here, whereas Minecraft throws IllegalArgumentException for a null display
        // name.
        this.displayName = displayName;
        this.scoreboard.updateTeam();
    }

    public void method_1141(class_124 color) {
        this.color = color;
        this.scoreboard.updateTeam();
    }

    public void method_1135(boolean friendlyFire) {
        this.friendlyFire = friendlyFire;
        this.scoreboard.updateTeam();
    }

    public void method_1143(boolean seeFriendlyInvisibles) {
        this.seeFriendlyInvisibles = seeFriendlyInvisibles;
        this.scoreboard.updateTeam();
    }

    public void method_1138(class_2561 prefix) {
        // A null prefix is stored as null here, whereas Minecraft stores empty text instead.
        this.prefix = prefix;
        this.scoreboard.updateTeam();
    }

    public void method_1139(class_2561 suffix) {
        // A null suffix is stored as null here, whereas Minecraft stores empty text instead.
        this.suffix = suffix;
        this.scoreboard.updateTeam();
    }

    public void method_1149(class_272 nameTagVisibility) {
        this.nameTagVisibility = nameTagVisibility;
        this.scoreboard.updateTeam();
    }

    public void method_1133(class_272 deathMessageVisibility) {
        this.deathMessageVisibility = deathMessageVisibility;
        this.scoreboard.updateTeam();
    }

    public void method_1145(class_271 collisionRule) {
        this.collisionRule = collisionRule;
        this.scoreboard.updateTeam();
    }
}
