/*
 * Points at a component by owner and key, holding the owner weakly so the reference never keeps it
 * alive.
 */
package com.pribevo.debug;

import dev.onyxstudios.cca.api.v3.component.Component;
import dev.onyxstudios.cca.api.v3.component.ComponentKey;

import java.lang.ref.WeakReference;

public record ComponentReference<O, T extends Component>(
        WeakReference<O> owner,
        ComponentKey<T> key
) implements Invalidatable {
    @Override
    public boolean isInvalidated() {
        O owner = this.owner.get();
        // Invalid once the owner has been collected or no longer provides the key, e.g. after the
        // component is removed.
        return owner == null || !this.key.isProvidedBy(owner);
    }
}
