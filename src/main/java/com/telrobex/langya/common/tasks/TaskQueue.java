/*
 * Runs queued Runnables one at a time by posting the head item's Runnable to a Handler tied to the
 * constructing thread. runNext posts the head only when no item is marked running; the mark is the
 * head's hashCode, with 0 meaning idle. An item leaves through cancel(), which marks it done,
 * removes it (clearing the mark if it was running) and calls runNext so the next head is posted.
 * enqueue links each item back to its queue, which postIfHead and cancel depend on.
 */
package com.telrobex.langya.common.tasks;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public class TaskQueue
{
    private Handler handler;
    private List<QueuedTask> queue;
    /**
     * hashCode of the item last handed to runNext's post; 0 means nothing is running.
     */
    private int runningHash;

    public TaskQueue()
    {
        queue = new ArrayList<>();
        // The no-argument Handler binds to the Looper of the constructing thread, so tasks run
        // there.
        handler = new Handler();
    }

    public void enqueue(QueuedTask item)
    {
        // Done items are skipped; setTask with a non-null Runnable clears done so the item can be
        // queued again.
        if (item == null || item.getDone())
        {
            return;
        }
        queue.add(item);
        item.queue = this;
    }

    public void cancelHead()
    {
        if (queue.isEmpty())
        {
            return;
        }

        // Only removes a pending post of the head's Runnable; the item stays queued and the
        // running mark stays set.
        handler.removeCallbacks(queue.get(0).task);
    }

    public void clear()
    {
        queue.clear();
        runningHash = 0;
    }

    public void remove(QueuedTask item)
    {
        if (item == null)
        {
            return;
        }

        if (queue.contains(item))
        {
            queue.remove(item);

            int itemHash = item.hashCode();
            // The mark is cleared only when the removed item is the running one; removing a
            // waiting second item leaves the head's mark in place.
            this.runningHash = itemHash == this.runningHash ? 0 : this.runningHash;
        }
    }

    public void runNext()
    {
        if (queue.isEmpty())
        {
            return;
        }

        // is running, wait;
        if (runningHash != 0)
        {
            return;
        }
        QueuedTask head = queue.get(0);
        runningHash = head.hashCode();
        head.postIfHead();
    }

    public static class QueuedTask
    {
        private TaskQueue queue;

        private boolean done;
        private Runnable task;

        private void postIfHead()
        {
            if (task == null)
            {
                return;
            }
            if (done)
            {
                return;
            }
            // Posts only while this item is still first, so an item removed or moved back is never
            // run.
            if (queue == null || queue.queue.indexOf(this) != 0)
            {
                return;
            }

            queue.handler.post(task);
        }

        public boolean getDone()
        {
            return done;
        }

        public void cancel()
        {
            if (queue == null)
            {
                return;
            }

            done = true;
            // done, that why I need remove it first;
            queue.remove(this);
            // and then, I neen it: to run next;
            queue.runNext();
        }

        public void setTask(Runnable task)
        {
            this.task = task;
            if (task != null)
            {
                // A null Runnable leaves done unchanged.
                done = false;
            };
        }
    }
}
