// Stand-in for Forge's net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent (plain host for the mod; not Forge's code).
package net.minecraftforge.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import net.minecraftforge.eventbus.api.Event;

public class ParallelDispatchEvent extends Event {
    private record Work(Runnable task, CompletableFuture<Void> done) {}
    private final List<Work> queue = new ArrayList<>();

    /** Queues work for the main thread; the loader runs it after the event has been posted. */
    public CompletableFuture<Void> enqueueWork(Runnable work) {
        CompletableFuture<Void> f = new CompletableFuture<>();
        queue.add(new Work(work, f));
        return f;
    }

    /** Host: runs the queued work in order (the loader calls it); a failing task is rethrown. */
    public void runQueuedWork() {
        List<Work> todo = new ArrayList<>(queue);
        queue.clear();
        for (Work w : todo) {
            try { w.task().run(); w.done().complete(null); }
            catch (RuntimeException | Error e) { w.done().completeExceptionally(e); throw e; }
        }
    }
}
