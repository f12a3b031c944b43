/*
 * Gathers list edits into a pending frame and diffs them in batches on this handler thread. About
 * cutTime after a frame is built, cutRunnable marks it invalid and lets DiffUtil compare the
 * frame's list with the callback's current list. It then posts setList and the dispatched updates
 * to resultHandler's thread. Callers read or replace the pending list through list() and
 * list(List). The first call after a cut starts a new frame seeded from the previous contents.
 * diffHandler exists only once start() has run and the looper is prepared. mFrame and mCallback
 * are shared between the calling threads and this thread.
 */
package com.telrobex.chat.solve.item;

import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;

import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import java.util.ArrayList;
import java.util.List;

public class Differ<T> extends HandlerThread {

    private Handler resultHandler;
    private Handler diffHandler;
    private Callback<T> mCallback;
    private Frame<T> mFrame;
    /**
     * This private field has no setter in this class, so every cut is scheduled 100 ms after its
     * frame is built. Edits made at 30 ms and 80 ms join that frame. An edit at 120 ms builds a
     * new frame and schedules a cut at about 220 ms.
     */
    private long cutTime = 100L;
    /**
     * Runs on diffHandler's thread because only diffHandler posts it, so the DiffUtil work stays
     * off the result thread.
     */
    private final Runnable cutRunnable = new Runnable() {
        public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

        @Override
        public void run() {
            NBSRunnableInstrumentation.preRunMethod(this);
            // With no frame or no callback, the cut does nothing and the frame is left as it was.
            if (mFrame != null && mCallback != null) {
                //使当前帧失效，Differ将无法继续向它写入数据
                mFrame.invalid = true;

                // newList is the frame's own list object, not a copy.
                final List newList = mFrame.list;
                final List oldList = mCallback.getList();
                Differ.log("Fragment[%s] cut old:%s new:%s", mFrame.hashCode(), oldList != null ? oldList.size() : 0, newList != null ? newList.size() : 0);
                //计算Diff结果
                final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffUtil.Callback() {
                    @Override
                    public int getOldListSize() {
                        return oldList != null ? oldList.size() : 0;
                    }

                    @Override
                    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                        // A position past the end of either list reads as null. Two nulls count as
                        // equal and one null counts as different. Only two non-null items reach
                        // the callback's own comparison.
                        Object newItem = getNewListSize() > newItemPosition ? newList.get(newItemPosition) : null;
                        Object oldItem = getOldListSize() > oldItemPosition ? oldList.get(oldItemPosition) : null;
                        if (newItem != null && oldItem != null) return mCallback.areContentsTheSame((T) oldItem, (T) newItem);
                        if (newItem == null && oldItem == null) return true;
                        return false;
                    }

                    @Override
                    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                        Object newItem = getNewListSize() > newItemPosition ? newList.get(newItemPosition) : null;
                        Object oldItem = getOldListSize() > oldItemPosition ? oldList.get(oldItemPosition) : null;
                        if (oldItem != null && newItem != null) return mCallback.areItemsTheSame((T) oldItem, (T) newItem);
                        if (newItem == null && oldItem == null) return true;
                        return false;
                    }

                    @Override
                    public int getNewListSize() {
                        return newList != null ? newList.size() : 0;
                    }
                }, true);
                //将diff执行结果和当前列表内容分发到resultHandler所在线程
                if (resultHandler != null) resultHandler.post(new Runnable() {
                    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                    @Override
                    public void run() {
                        NBSRunnableInstrumentation.preRunMethod(this);
                        // The list is swapped before the updates are dispatched, so the callback
                        // already holds the new contents when the position notifications reach it.
                        // This list is also the oldList that the next cut compares against.
                        mCallback.setList(newList);
                        diffResult.dispatchUpdatesTo(mCallback);
                        NBSRunnableInstrumentation.sufRunMethod(this);
                    }
                });
            }
            NBSRunnableInstrumentation.sufRunMethod(this);
        }
    };

    public Differ(String name, Handler resultHandler) {
        super(name);
        this.resultHandler = resultHandler;
    }

    public long getCutTime() {
        return cutTime;
    }

    /**
     * Tasks run on the diff thread in post order, queued alongside any pending cutRunnable. A task
     * is dropped silently before the looper is ready, and a null task is dropped too.
     */
    public void push(Runnable task) {
        if (diffHandler == null) return;
        if (task == null) return;
        diffHandler.post(task);
        log("push task:%s", task.hashCode());
    }

    /**
     * Returns the live frame list, not a copy, so changes made to it are part of the next cut.
     * Needs diffHandler to be set, because building a frame schedules the cut on it.
     */
    public List<T> list() {
        if (isFragmentInvalid()) buildNewFragment();
        return mFrame.list;
    }

    /**
     * The replacement list is what the next cut diffs, in place of the seeded copy.
     */
    public void list(List<T> list) {
        if (isFragmentInvalid()) buildNewFragment();
        mFrame.list = list;
    }

    /**
     * Removes every pending message on both handlers, including a scheduled cutRunnable and any
     * diff results not yet delivered.
     */
    public void clear() {
        if (diffHandler != null) diffHandler.removeCallbacksAndMessages(null);
        if (resultHandler != null) resultHandler.removeCallbacksAndMessages(null);
    }

    public void setCallback(Callback<T> callback) {
        this.mCallback = callback;
    }

    /**
     * The frame starts as a copy of the last cut frame's list, or of the callback's current list
     * when no frame has been cut yet or that list was reset to null. It is rebuilt only while invalid,
     * and the check is repeated under the lock.
     */
    private void buildNewFragment() {
        // The lock is this HandlerThread object.
        synchronized (this) {
            if (isFragmentInvalid()) {
                Frame<T> previous = mFrame;
                mFrame = new Frame<>();
                mFrame.list = new ArrayList<>();
                Callback<T> callback = this.mCallback;
                List<T> oldList = callback != null ? callback.getList() : null;
                // A null list means the callback was reset, so the frame starts empty.
                if (oldList != null && previous != null) oldList = previous.list;
                if (oldList != null && !oldList.isEmpty()) mFrame.list.addAll(oldList);
                Differ.log("Fragment[%s] build list:%s", mFrame.hashCode(), mFrame.list.size());
            }
        }
        //每次准备新的帧的同时重置切割时间
        diffHandler.removeCallbacks(cutRunnable);
        diffHandler.postDelayed(cutRunnable, cutTime);
    }

    private boolean isFragmentInvalid() {
        return mFrame == null || mFrame.invalid;
    }

    @Override
    protected void onLooperPrepared() {
        log("onLooperPrepared");
        // Runs on the new thread once its looper exists. Until then push drops tasks and list
        // access has no handler to schedule on.
        diffHandler = new Handler(getLooper());
    }

    /**
     * getList supplies the old side of each diff. setList receives the new list on the result
     * thread just before the updates are dispatched to the same object.
     */
    public interface Callback<T> extends ListUpdateCallback {

        boolean areContentsTheSame(T oldItem, T newItem);

        boolean areItemsTheSame(T oldItem, T newItem);

        void setList(List<T> list);

        List<T> getList();

    }

    public static void log(String format, Object ...args) {
        // The format is applied on every call, so each log line builds its string even when
        // nothing reads it.
        Log.d("Differ-Test", String.format(format, args));
    }

    /**
     * list holds the contents still being gathered. invalid is set once a cut begins, after which
     * list() and list(List) build a new frame.
     */
    private static class Frame<T> {
        List<T> list;
        boolean invalid;
    }
}
