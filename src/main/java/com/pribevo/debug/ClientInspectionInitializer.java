/*
 * Hook run once, at client start, for each "inspectors-client" entrypoint.
 */
package com.pribevo.debug;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public interface ClientInspectionInitializer {
    void initClientInspections();
}
