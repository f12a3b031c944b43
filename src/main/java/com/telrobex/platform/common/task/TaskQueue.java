/*
 * Runs added tasks one at a time on a Handler. runNext posts the head task's runnable after that
 * task's delay and stores the task's hash code in runningId. While runningId is nonzero, later
 * runNext calls do nothing. Task.dispatch removes the finished head, which clears runningId, and
 * then posts runNext to start the next task. When the list is empty, runNext calls onEmpty
 * instead.
 */
package com.telrobex.platform.common.task;

import android.os.Handler;

import com.telrobex.platform.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <h1>见缝插针执行task</h1>
 *
 * <p>挨个执行添加进队列的task</p>
 */
public class TaskQueue {

    protected final List<Task> tasks = new ArrayList<>();
    protected final Handler handler = new Handler();
    //任务组的结束回调
    protected Runnable onEmpty;
    //执行中的代号
    protected int runningId;

    /**
     * 向任务组里添加异步任务
     */
    public void add(Task... tasks){
        if(tasks == null || tasks.length == 0){
            return;
        }
        for (Task task : tasks){
            // Tasks without a runnable are skipped, because runNext would never post them.
            if(task != null && task.runnable != null){
                task.queue = this;
                this.tasks.add(task);
            }
        }
    }

    /**
     * 取消正在执行的任务
     */
    public void cancelRunning(){
        // A zero runningId means nothing is posted, so there is nothing to unpost.
        if(!tasks.isEmpty() && runningId != 0){
            this.runningId = 0;
            // Only the posted runnable is removed; the task stays at the head, so the next runNext
            // posts it again.
            this.handler.removeCallbacks(tasks.get(0).runnable);
        }
    }

    /**
     * 重置任务组
     *
     * 正在执行的任务取消，还未执行的任务丢弃
     */
    public void reset(){
        this.cancelRunning();
        this.tasks.clear();
        this.runningId = 0;
    }

    /**
     * 任务队列里是否存在任务
     */
    public boolean hasPending() {
        return !this.tasks.isEmpty();
    }

    /**
     * 执行任务队列的下一个任务
     */
    public void runNext(){
        if(tasks.isEmpty()){
            if(onEmpty != null){
                onEmpty.run();
            }
        }else{
            //有正在执行的任务
            if(runningId != 0){
                // Only one task runs at a time; the running task must be removed before the next
                // can start.
                return;
            }
            Task task = tasks.get(0);
            if(task.runnable != null){
                runningId = task.hashCode();
                LogUtils.logDefault("准备执行: [%s]", task.tag);
                // The head stays in the list until dispatch or remove takes it out.
                handler.postDelayed(task.runnable, task.delay);
            }
        }
    }

    /**
     * 任务队列执行完毕的回调
     */
    public void setOnEmpty(Runnable onEmpty){
        this.onEmpty = onEmpty;
    }

    /**
     * 移除队列中的任务
     */
    public void remove(Task task){
        if(task == null || !tasks.contains(task)){
            return;
        }
        //移除的是正在执行的
        runningId = task.hashCode() == runningId ? 0 : runningId;
        tasks.remove(task);
    }

}
