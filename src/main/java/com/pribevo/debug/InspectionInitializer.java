/*
 * Entrypoint type other mods implement under "inspectors"; initInspections runs once during mod
 * initialization to register callbacks.
 */
package com.pribevo.debug;

public interface InspectionInitializer {
    void initInspections();
}
