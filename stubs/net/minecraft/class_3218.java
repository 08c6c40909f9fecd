// Stand-in for Minecraft's server world: blocks, block entities and entities in maps, air elsewhere; the spawn chunks
// (8 chunks around the origin) are the loaded ones. A plain replacement of the host's class.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_3218 extends class_1937 {
    public final List<class_1297> entities = new ArrayList<>();
    public final Map<class_2338, class_2586> blockEntities = new HashMap<>();
    private final Map<class_2338, class_2680> blocks = new HashMap<>();

    public class_3218(class_5321<class_1937> key) {
        super(key);
    }

    public class_2680 method_8320(class_2338 pos) {
        return this.blocks.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    /**
     * Flags are ignored; Minecraft uses them for neighbour and client updates.
     */
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        return !state.equals(this.blocks.put(pos, state));
    }

    public boolean method_8393(int chunkX, int chunkZ) {
        return Math.abs(chunkX) <= 8 && Math.abs(chunkZ) <= 8;
    }

    public class_2586 method_8321(class_2338 pos) {
        return this.blockEntities.get(pos);
    }
}
