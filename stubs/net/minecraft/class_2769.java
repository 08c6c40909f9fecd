// Stand-in for Minecraft's block state property: a name and its values, parsed by their text; a plain replacement of the host's class.
package net.minecraft;

import java.util.List;
import java.util.Optional;
import java.util.stream.Stream;

public class class_2769<T extends Comparable<T>> {
    private final String name;
    final List<T> values;

    public class_2769(String name, List<T> values) {
        this.name = name;
        this.values = values;
    }

    public String method_11899() {
        return this.name;
    }

    public Optional<T> method_11900(String value) {
        return this.values.stream().filter(v -> v.toString().equals(value)).findFirst();
    }

    public Stream<class_4933<T>> method_30043() {
        return this.values.stream().map(v -> new class_4933<>(this, v));
    }

    public record class_4933<T extends Comparable<T>>(class_2769<T> property, T comp_71) {
        @Override
        public String toString() {
            return this.property.name + "=" + this.comp_71;
        }
    }
}
