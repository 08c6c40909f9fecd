/*
 * Lets inspector packets be routed first by subject id, then by inspector id within that subject.
 */
package com.pribevo.debug;

public interface PacketWithSyncId {
    int inspectionSubjectId();
    int inspectorId();
}
