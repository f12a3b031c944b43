package com.telrobex.platform.common.task;

/**
 * <h1>任务</h1>
 *
 * <p>加入TaskQueue中等待执行</p>
 */
public class Task {
    //任务的执行体
    protected Runnable runnable;
    //延迟
    protected int delay;
    //任务标签
    protected String tag;

    //所在的任务组
    TaskQueue queue;

    public Task(){
        super();
    }

    public Task(Runnable runnable){
        this.runnable = runnable;
    }

    /**
     * 结束任务来执行下一个
     */
    public void dispatch(){
        // Clearing the runnable first makes a second dispatch harmless even if the queue is still
        // linked.
        runnable = null;
        if(queue == null){
            return;
        }
        int index = queue.tasks.indexOf(this);
        // Only the head task that the queue marked as running may advance the queue; a task still
        // waiting behind the head is taken out of the queue.
        if(index > 0){
            queue.remove(this);
            queue = null;
        } else if(index == 0 && queue.runningId == hashCode()){
            queue.remove(this);
            // runNext is posted rather than called so the next task starts after the current
            // callback returns.
            queue.handler.post(
                    new Runnable() {
                        @Override
                        public void run() {
                            queue.runNext();
                            queue = null;
                        }
                    }
            );
        }
    }

    public void setDelay(int delay){
        this.delay = delay;
    }

    public void setTag(String tag){
        this.tag = tag;
    }

    public void setRunnable(Runnable runnable){
        this.runnable = runnable;
    }

}
