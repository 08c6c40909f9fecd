// Stand-in for Minecraft's scoreboard state: writes the scoreboard's teams into a tag; a plain replacement of the host's class.
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class class_273 extends class_18 {
    private final class_2995 scoreboard;

    class_273(class_2995 scoreboard) {
        this.scoreboard = scoreboard;
    }

    /**
     * Only the Teams list is written, whereas Minecraft also writes objectives, player scores and
     * display slots.
     */
    public class_2487 method_75(class_2487 tag) {
        var teams = new JsonArray();
        for (var team : this.scoreboard.method_1159()) {
            var json = new JsonObject();
            json.addProperty("Name", team.method_1197());
            json.addProperty("DisplayName", class_2561.class_2562.method_43858(team.method_1140()));
            // Always written here, whereas Minecraft leaves TeamColor out for a color without a
            // color index, such as RESET.
            json.addProperty("TeamColor", team.method_1202().method_15434());
            json.addProperty("AllowFriendlyFire", team.method_1205());
            json.addProperty("SeeFriendlyInvisibles", team.method_1199());
            json.addProperty("MemberNamePrefix", class_2561.class_2562.method_43858(team.method_1144()));
            json.addProperty("MemberNameSuffix", class_2561.class_2562.method_43858(team.method_1136()));
            json.addProperty("NameTagVisibility", team.method_1201().field_1445);
            json.addProperty("DeathMessageVisibility", team.method_1200().field_1445);
            json.addProperty("CollisionRule", team.method_1203().field_1436);
            var players = new JsonArray();
            team.method_1204().forEach(players::add);
            json.add("Players", players);
            teams.add(json);
        }
        tag.json.add("Teams", teams);
        return tag;
    }
}
