/*
 * Per-player component that keeps the open inspection subjects, ticks their inspectors and tells
 * the client when subjects open or close. openInspectors reuses a subject whose referent equals
 * the object; otherwise it creates one with the next sync id and announces it. It then appends
 * each inspector and sends that inspector's initial packet. serverTick sets the helper's current
 * subject and inspector index before each inspector ticks, so helper-built packets carry the right
 * ids. It then removes flagged subjects and sends each one a CloseInspectorPacket.
 */
package com.pribevo.debug.manager;

import com.pribevo.debug.CloseInspectorPacket;
import com.pribevo.debug.ComponentInspectorMod;
import com.pribevo.debug.CreateInspectorsCallback;
import com.pribevo.debug.InspectionSubjectNameCallback;
import com.pribevo.debug.Inspector;
import com.pribevo.debug.NewInspectionSubjectPacket;

import dev.onyxstudios.cca.api.v3.component.Component;
import dev.onyxstudios.cca.api.v3.component.ComponentKey;
import dev.onyxstudios.cca.api.v3.component.ComponentRegistry;
import dev.onyxstudios.cca.api.v3.component.tick.ServerTickingComponent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Stream;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2487;
import net.minecraft.class_3222;

import org.jetbrains.annotations.NotNull;

public class InspectorManager implements Component, ServerTickingComponent {
    public static final ComponentKey<InspectorManager> KEY = ComponentRegistry.getOrCreate(ComponentInspectorMod.id("inspector"), InspectorManager.class);

    private final class_3222 player;
    private final ServerInspectorHelper helper;
    private final List<InspectionSubject> inspectionSubjects = new ArrayList<>();
    /**
     * Only ever incremented, so a sync id is not reused even after its subject is removed.
     */
    private int nextSyncId = 0;

    public InspectorManager(class_3222 player) {
        this.player = player;
        this.helper = new ServerInspectorHelper(this.player, this);
    }

    @Override
    public void readFromNbt(class_2487 tag) {
    }

    @Override
    public void writeToNbt(class_2487 tag) {
        // A fixed marker tag. readFromNbt ignores it, so no inspector state persists.
        tag.method_10582("dummy_tag", "if this shows up, then component inspection works !");
    }

    @Override
    public void serverTick() {
        for (var inspectionSubject : this.inspectionSubjects) {
            // Flagged subjects are skipped here and closed in the second pass. If an inspector
            // closes its subject mid-tick, the remaining inspectors of that subject still tick
            // this time.
            if (inspectionSubject.shouldRemove()) {
                continue;
            }

            this.helper.setCurrentInspectionSubject(inspectionSubject);
            var inspectors = inspectionSubject.inspectors();
            for (int i = 0; i < inspectors.size(); i++) {
                this.helper.setCurrentInspectorId(i);
                inspectors.get(i).serverTick(this.helper, this.player);
            }
        }
        // Removal happens in a separate pass with an explicit iterator, since removing inside the
        // for-each above would throw ConcurrentModificationException.
        var iter = this.inspectionSubjects.iterator();
        while (iter.hasNext()) {
            var inspectionSubject = iter.next();
            if (inspectionSubject.shouldRemove()) {
                this.helper.sendPacketToClient(new CloseInspectorPacket(inspectionSubject.syncId(), Optional.empty()));
                iter.remove();
            }
        }
    }

    public void openInspectors(Object subject, String name, List<? extends @NotNull Inspector<?>> inspectors) {
        // The subject must be non-null. A collected entry's referent is null, so it never matches,
        // and a fresh subject is created.
        var existing = this.inspectionSubjects.stream().filter(v -> subject.equals(v.subject().get())).findFirst();
        if (existing.isEmpty()) {
            existing = Optional.of(new InspectionSubject(new WeakReference<>(subject), this.nextSyncId++));
            this.inspectionSubjects.add(existing.get());
            ServerPlayNetworking.send(this.player, new NewInspectionSubjectPacket(existing.get().syncId(), name));
        }
        for (var inspector : inspectors) {
            int inspectorId = existing.get().addInspector(inspector);
            // The id is the list index, so a subject that already has two inspectors gives the
            // next one id 2.
            ServerPlayNetworking.send(this.player, inspector.initialPacket().apply(existing.get().syncId(), inspectorId));
        }
    }

    public void openInspectors(Object subject) {
        String name = InspectionSubjectNameCallback.EVENT.invoker().nameInspectionSubject(this.player, subject);
        // The name and the inspectors come only from the listeners registered on these two events.
        List<? extends Inspector<?>> inspectors = CreateInspectorsCallback.EVENT.invoker().createInspectors(this.player, subject);
        this.openInspectors(subject, name, inspectors);
    }

    /**
     * inspectorId is not used: the whole subject is flagged. Removal and the close packet follow
     * in the next serverTick.
     */
    public void closeInspector(int inspectionSubjectId, Optional<Integer> inspectorId) {
        for (var inspectionSubject : this.inspectionSubjects) {
            if (inspectionSubject.syncId() == inspectionSubjectId) {
                inspectionSubject.markShouldRemove();
            }
        }
    }

    public <T extends Inspector<?>> Stream<T> getInspectorsOfType(Class<T> clazz) {
        // Leaves out flagged subjects. The stream is lazy, so consume it before the subject list
        // changes.
        return this.inspectionSubjects.stream().filter(i -> !i.shouldRemove()).flatMap(i -> i.inspectors().stream()).filter(clazz::isInstance).map(clazz::cast);
    }
}
