package com.pribevo.debug;

/**
 * An invalidatable object, that can expire and need to be closed.
 */
public interface Invalidatable {
    /**
     * ComponentReference returns true once its owner is collected or no longer provides its key.
     */
    boolean isInvalidated();
}
