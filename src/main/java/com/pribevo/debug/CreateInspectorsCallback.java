/*
 * Event through which handlers contribute inspectors for a subject; the combined invoker
 * concatenates every handler's list in registration order, so one subject can get inspectors from
 * several handlers.
 */
package com.pribevo.debug;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_3222;

@FunctionalInterface
public interface CreateInspectorsCallback {
    Event<CreateInspectorsCallback> EVENT = EventFactory.createArrayBacked(CreateInspectorsCallback.class,
            callbacks -> (p, o) -> {
                List<Inspector<?>> inspectors = new ArrayList<>();
                for (CreateInspectorsCallback callback : callbacks) {
                    inspectors.addAll(callback.createInspectors(p, o));
                }
                return inspectors;
            });

    List<? extends Inspector<?>> createInspectors(class_3222 p, Object o);

    static <T> CreateInspectorsCallback forClass(Class<T> clazz, BiFunction<class_3222, T, List<? extends Inspector<?>>> func) {
        // Handlers built here ignore other subject types by returning an empty list, which adds
        // nothing to the combined result.
        return (p, o) -> clazz.isInstance(o) ? func.apply(p, clazz.cast(o)) : List.of();
    }
}
