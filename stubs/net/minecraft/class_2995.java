// Stand-in for Minecraft's server scoreboard: its teams and update listeners; a plain replacement of the host's class.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_2995 {
    private final Map<String, class_268> teams = new LinkedHashMap<>();
    private final List<Runnable> updateListeners = new ArrayList<>();

    public class_268 addTeam(String name) {
        // Returns the existing team for a repeated name, whereas Minecraft throws
        // IllegalArgumentException.
        return this.teams.computeIfAbsent(name, n -> new class_268(this, n));
    }

    public Collection<class_268> method_1159() {
        return this.teams.values();
    }

    public class_268 method_1153(String name) {
        return this.teams.get(name);
    }

    public void method_12935(Runnable listener) {
        this.updateListeners.add(listener);
    }

    void updateTeam() {
        this.updateListeners.forEach(Runnable::run);
    }

    public class_18.class_8645<class_273> method_52297() {
        return new class_18.class_8645<>(() -> new class_273(this));
    }
}
