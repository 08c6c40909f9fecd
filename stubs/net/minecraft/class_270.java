// Stand-in for Minecraft's abstract team and its rule enums, shown by their names; a plain replacement of the host's class.
package net.minecraft;

import java.util.Arrays;

public abstract class class_270 {
    public enum class_271 {
        ALWAYS("always"), NEVER("never"), PUSH_OTHER_TEAMS("pushOtherTeams"), PUSH_OWN_TEAM("pushOwnTeam");

        public final String field_1436;

        class_271(String name) {
            this.field_1436 = name;
        }

        /**
         * Gives the bare name as literal text, whereas Minecraft gives translatable text under
         * team.collision., or team.visibility. for the rule below.
         */
        public class_2561 method_1209() {
            return class_2561.method_43470(this.field_1436);
        }

        public static class_271 method_1210(String name) {
            return Arrays.stream(values()).filter(r -> r.field_1436.equals(name)).findFirst().orElse(null);
        }
    }

    public enum class_272 {
        ALWAYS("always"), NEVER("never"), HIDE_FOR_OTHER_TEAMS("hideForOtherTeams"), HIDE_FOR_OWN_TEAM("hideForOwnTeam");

        public final String field_1445;

        class_272(String name) {
            this.field_1445 = name;
        }

        public class_2561 method_1214() {
            return class_2561.method_43470(this.field_1445);
        }

        public static class_272 method_1213(String name) {
            return Arrays.stream(values()).filter(r -> r.field_1445.equals(name)).findFirst().orElse(null);
        }
    }
}
