/*
 * Holds an inspected object through a weak reference, along with the id the client knows it by and
 * its inspectors. A list position serves as the inspector id. shouldRemove turns true once the
 * object is collected, reports itself invalidated through Invalidatable, or markShouldRemove is
 * called. The manager then closes and drops the entry.
 */
package com.pribevo.debug.manager;

import com.pribevo.debug.Inspector;
import com.pribevo.debug.Invalidatable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class InspectionSubject {
    private final WeakReference<Object> subject;
    private final int syncId;
    private final List<Inspector<?>> inspectors = new ArrayList<>();
    private boolean shouldRemove = false;

    public InspectionSubject(WeakReference<Object> subject, int syncId) {
        this.subject = subject;
        this.syncId = syncId;
    }

    public boolean shouldRemove() {
        return this.shouldRemove || this.subject.get() == null || (this.subject.get() instanceof Invalidatable i && i.isInvalidated());
    }

    public List<Inspector<?>> inspectors() {
        return this.inspectors;
    }

    public WeakReference<Object> subject() {
        return this.subject;
    }

    public int syncId() {
        return this.syncId;
    }

    public void markShouldRemove() {
        this.shouldRemove = true;
    }

    public int addInspector(Inspector<?> inspector) {
        this.inspectors.add(inspector);
        // Returns the new index as its id. Ids stay valid only while nothing removes from the
        // list.
        return this.inspectors.size() - 1;
    }
}
