// Stand-in (stubs/) for the Bukkit scheduler: each task runs when the server's tick reaches it,
// in the order the tasks were scheduled. Asynchronous tasks run on their tick as well, each on a
// thread of its own that the tick waits for, so they are off the server's main thread.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
	private long tick;
	private int nextId;
	private final List<Task> tasks = new ArrayList<>();

	private static class Task {
		final long at;
		final Runnable run;
		final boolean async;

		Task(long at, Runnable run, boolean async) {
			this.at = at;
			this.run = run;
			this.async = async;
		}
	}

	public int runTaskLaterAsynchronously(Plugin plugin, Runnable task, long delay) {
		tasks.add(new Task(tick + Math.max(1, delay), task, true));
		return nextId++;
	}

	public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
		tasks.add(new Task(tick + Math.max(1, delay), task, false));
		return nextId++;
	}

	public long getTick() {
		return tick;
	}

	/** Moves the server on by the given ticks, running each task on its tick. */
	public void advance(long ticks) {
		for (long end = tick + ticks; tick < end;) {
			tick++;
			List<Task> now = new ArrayList<>();
			for (Task t : tasks) {
				if (t.at <= tick) {
					now.add(t);
				}
			}
			tasks.removeAll(now);
			for (Task t : now) {
				Runnable run = () -> {
					try {
						t.run.run();
					} catch (RuntimeException e) {
						e.printStackTrace();
					}
				};
				if (t.async) {
					Thread worker = new Thread(run, "async task");
					worker.start();
					try {
						worker.join();
					} catch (InterruptedException e) {
						Thread.currentThread().interrupt();
					}
				} else {
					run.run();
				}
			}
		}
	}
}
