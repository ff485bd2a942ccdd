// Stand-in for Forge's net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent (plain host for the mod; not Forge's code).
package net.minecraftforge.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import net.minecraftforge.eventbus.api.Event;

public class ParallelDispatchEvent extends Event {
    private final List<Runnable> queue = new ArrayList<>();
    /** Queued for the main thread; the loader runs it after posting the event. */
    public CompletableFuture<Void> enqueueWork(Runnable work) { CompletableFuture<Void> f = new CompletableFuture<>(); queue.add(() -> { work.run(); f.complete(null); }); return f; }
    public void runQueuedWork() { queue.forEach(Runnable::run); queue.clear(); }
}
