/*
 * Event that names an inspection subject: handlers are asked in registration order, the first
 * non-null answer wins, and an empty string results when none answers.
 */
package com.pribevo.debug;

import java.util.function.BiFunction;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_3222;

@FunctionalInterface
public interface InspectionSubjectNameCallback {
    Event<InspectionSubjectNameCallback> EVENT = EventFactory.createArrayBacked(InspectionSubjectNameCallback.class,
            callbacks -> (p, o) -> {
                for (InspectionSubjectNameCallback callback : callbacks) {
                    var val = callback.nameInspectionSubject(p, o);
                    if (val != null) {
                        return val;
                    }
                }
                return "";
            });

    String nameInspectionSubject(class_3222 p, Object o);

    static <T> InspectionSubjectNameCallback forClass(Class<T> clazz, BiFunction<class_3222, T, String> func) {
        // Returning null for other types lets the next handler in order try.
        return (p, o) -> clazz.isInstance(o) ? func.apply(p, clazz.cast(o)) : null;
    }
}
