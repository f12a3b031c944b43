/*
 * Runs TaskQueue on the Robolectric main looper. The first test shows that tasks run one after
 * another, in the order they were added, with the onEmpty callback last. The second shows that
 * reset discards a task that was posted but has not run yet. Nothing runs until the main looper is
 * idled, so every call made before idle only schedules work.
 */
package com.telrobex.platform.common.task;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TaskQueueTest {

    @Test
    public void runsTasksOneAfterAnotherThenCallsOnEmpty() {
        List<String> log = new ArrayList<>();
        TaskQueue queue = new TaskQueue();
        Task first = new Task();
        Task second = new Task();
        // Each runnable logs its entry and then calls dispatch on its own task; the expected log
        // shows the queue moving on to the next task only after that, and finally to onEmpty.
        first.setRunnable(() -> { log.add("first"); first.dispatch(); });
        second.setRunnable(() -> { log.add("second"); second.dispatch(); });
        queue.add(first, second);
        queue.setOnEmpty(() -> log.add("empty"));

        queue.runNext();
        queue.runNext(); // the head is already posted: no second run
        // Runs all the posted work; the log must then read first, second, empty, each exactly
        // once.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("first", "second", "empty"), log);
    }

    @Test
    public void resetDropsPendingTasks() {
        List<String> log = new ArrayList<>();
        TaskQueue queue = new TaskQueue();
        Task task = new Task(() -> log.add("ran"));
        queue.add(task);
        queue.runNext();
        // reset comes after runNext has posted the task but before the looper runs it, so the task
        // never runs and nothing stays pending.
        queue.reset();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(), log);
        assertEquals(false, queue.hasPending());
    }
}
