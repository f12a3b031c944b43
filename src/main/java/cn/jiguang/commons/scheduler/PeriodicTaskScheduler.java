/*
 * Runs a caller's callback once right away and then again every interval on a dedicated background
 * thread, until it is stopped. start() and stop() may be called from any thread: each flips
 * startStopRequested and sends a message to the main looper, whose handler flips running and posts
 * startTask or stopTask to the background handler. Each run of runTask dispatches onTask either to
 * TaskExecutor or as a main-thread message, then reposts periodicTask after intervalMillis. The
 * running flag is shared by both threads, and runTask and scheduleNext check it so that a stop
 * ends the chain. Run counts, last trigger time, dispatch time and error count are kept in
 * atomics.
 */
package cn.jiguang.commons.scheduler;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import cn.jiguang.commons.executor.TaskExecutor;
import cn.jiguang.commons.log.Logger;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 定时任务调度器
 * 使用 Handler + HandlerThread 实现定时任务触发
 */
public class PeriodicTaskScheduler {
    
    private static final String TAG = "PeriodicTaskScheduler";
    
    /**
     * Only assigned in the constructor, already clamped by validateInterval to 30000..300000 ms.
     */
    private volatile long intervalMillis;
    private volatile boolean useAsyncExecutor;
    /**
     * The real scheduling gate: set on the main thread by startInternal and stopInternal, read on
     * the background thread by runTask and scheduleNext.
     */
    private final AtomicBoolean running;
    /**
     * Records the caller's last request, separately from running, so that repeated start() or
     * stop() calls send only one message each until the opposite call is made.
     */
    private final AtomicBoolean startStopRequested;
    
    private final HandlerThread backgroundThread;
    private final Handler backgroundHandler;
    private final Handler mainHandler;
    private final TaskExecutor taskExecutor;
    
    /**
     * Read fresh at each use, so a callback set or cleared while running affects the next
     * dispatch.
     */
    private volatile TaskCallback callback;
    
    // 统计信息
    private final AtomicLong taskCount = new AtomicLong(0);
    /**
     * Set to the wall-clock time at the start of each run.
     */
    private final AtomicLong lastTriggerTime = new AtomicLong(0);
    /**
     * Sums only the time runTask spends dispatching; callbacks that run on the executor or the
     * main thread are not counted here.
     */
    private final AtomicLong totalExecutionTime = new AtomicLong(0);
    private final AtomicLong errorCount = new AtomicLong(0);
    
    /**
     * 任务回调接口
     */
    public interface TaskCallback {
        /**
         * 任务触发回调
         * @param triggerTimeMillis 触发时间戳
         */
        void onTask(long triggerTimeMillis);
        
        /**
         * 任务开始时回调
         */
        void onStarted();
        
        /**
         * 任务停止时回调
         */
        void onStopped();
        
        /**
         * 任务错误回调
         * @param error 错误信息
         */
        void onError(String error);
    }
    
    /**
     * 创建定时任务调度器
     * @param intervalMillis 任务间隔（毫秒），范围：30000-300000（30秒-5分钟）
     * @param useAsyncExecutor 是否通过任务执行器异步执行回调
     */
    public PeriodicTaskScheduler(long intervalMillis, boolean useAsyncExecutor) {
        // Out-of-range values are clamped, e.g. 10000 becomes 30000 and 600000 becomes 300000.
        this.intervalMillis = validateInterval(intervalMillis);
        this.useAsyncExecutor = useAsyncExecutor;
        this.running = new AtomicBoolean(false);
        this.startStopRequested = new AtomicBoolean(false);
        
        // 创建主线程Handler用于回调
        this.mainHandler = createMainHandler();
        
        // 创建后台线程和Handler
        this.backgroundThread = createHandlerThread();
        // getLooper waits until the started thread has prepared its looper, which is why
        // createHandlerThread starts the thread before returning it.
        this.backgroundHandler = new Handler(backgroundThread.getLooper());
        
        // 获取任务执行器
        this.taskExecutor = TaskExecutor.getInstance();
        
        Logger.d(TAG, "PeriodicTaskScheduler initialized with interval: " + this.intervalMillis + "ms");
    }
    
    /**
     * 设置任务回调
     * @param callback 任务回调
     */
    public void setCallback(TaskCallback callback) {
        // The new callback applies to the next dispatch; messages already queued on the main
        // thread will call whichever callback is set when they are handled.
        this.callback = callback;
    }
    
    /**
     * 启动定时任务（在Handler线程中初始化）
     */
    public void start() {
        // Only the false-to-true transition sends MSG_START, so a second start() before stop()
        // does nothing.
        if (startStopRequested.compareAndSet(false, true)) {
            mainHandler.sendEmptyMessage(MSG_START);
        }
    }
    
    /**
     * 停止定时任务（在Handler线程中清理）
     */
    public void stop() {
        // stop() before any start() finds the flag false and sends nothing.
        if (startStopRequested.compareAndSet(true, false)) {
            mainHandler.sendEmptyMessage(MSG_STOP);
        }
    }
    
    /**
     * 创建HandlerThread
     */
    private HandlerThread createHandlerThread() {
        HandlerThread thread = new HandlerThread("jg_c_hrt");
        thread.setPriority(Thread.NORM_PRIORITY);
        // Started here so the constructor can take its looper at once.
        thread.start();
        return thread;
    }
    
    /**
     * 定时任务执行Runnable
     */

    private final Runnable periodicTask = new Runnable() {
        // A single shared instance, so that backgroundHandler.removeCallbacks(periodicTask) in
        // stopTask can find and drop the pending delayed run.
        @Override
        public void run() {
            runTask();
        }
    };

    /**
     * 启动任务Runnable
     */
    private final Runnable startTask = new Runnable() {
        @Override
        public void run() {
            // Runs on the background thread. On the main-thread path, the started message is
            // queued before the first task message, so the main looper delivers onStarted before
            // the first onTask.
            try {
                // 通知启动回调，然后触发第一次任务
                if (callback != null) {
                    if (useAsyncExecutor) {
                        taskExecutor.execute(startedCallbackTask);
                    } else {
                        // 发送到主线程处理handler
                        mainHandler.obtainMessage(MSG_CALLBACK,
                            new TaskMessage("started")).sendToTarget();
                    }
                }
                Logger.d(TAG, "triggering first task immediately");
                // The first run happens at once, not after one interval; runTask then reposts
                // itself.
                runTask();
            } catch (Exception e) {
                Logger.d(TAG, "err in startTaskInternal", e);
                // Clearing running makes runTask and scheduleNext skip, so no further runs are
                // queued.
                running.set(false);
            }
        }
    };

    /**
     * 停止任务Runnable
     */
    private final Runnable stopTask = new Runnable() {
        @Override
        public void run() {
            try {
                // 先触发回调
                if (callback != null) {
                    if (useAsyncExecutor) {
                        taskExecutor.execute(stoppedCallbackTask);
                    } else {
                        // 发送到主线程处理handler
                        mainHandler.obtainMessage(MSG_CALLBACK,
                            new TaskMessage("stopped")).sendToTarget();
                    }
                }

                // 清理定时任务消息
                backgroundHandler.removeCallbacks(periodicTask);

            } catch (Exception e) {
                Logger.d(TAG, "err in stopTaskInternal", e);
            }
        }
    };

    /**
     * 异步开始回调Runnable
     */
    private final Runnable startedCallbackTask = new Runnable() {
        @Override
        public void run() {
            try {
                if (callback != null) {
                    callback.onStarted();
                }
            } catch (Exception e) {
                Logger.d(TAG, "err in started callback", e);
            }
        }
    };

    /**
     * 异步停止回调Runnable
     */
    private final Runnable stoppedCallbackTask = new Runnable() {
        @Override
        public void run() {
            try {
                if (callback != null) {
                    callback.onStopped();
                }
            } catch (Exception e) {
                Logger.d(TAG, "err in stopped callback", e);
            }
        }
    };

    /**
     * 异步任务回调Runnable
     */
    private final AsyncTaskRunnable asyncTaskRunnable = new AsyncTaskRunnable();

    /**
     * 异步错误回调Runnable
     */
    private final ErrorCallbackRunnable errorCallbackRunnable = new ErrorCallbackRunnable();
    
    /**
     * 执行定时任务
     */
    private void runTask() {
        // Reached after stop, when a run was already queued before stopTask removed it.
        if (!running.get()) {
            Logger.d(TAG, "Task scheduler not running, skipping task");
            return;
        }
        
        // 检查Handler线程状态
        if (!backgroundThread.isAlive()) {
            // Counted as an error, and no callback is told.
            Logger.e(TAG, "Background thread is not alive: " + backgroundThread.getState());
            errorCount.incrementAndGet();
            return;
        }
        
        long startTime = System.currentTimeMillis();
        
        try {
            long triggerTime = System.currentTimeMillis();
            taskCount.incrementAndGet();
            lastTriggerTime.set(triggerTime);
            
            Logger.d(TAG, "Task triggered at: " + triggerTime + ", task count: " + taskCount.get());
            
            // With no callback the run still counts and reschedules, so setting one later picks up
            // on the next interval.
            if (callback != null) {
                // 分发任务回调（异步执行器或主线程）
                dispatchTask(triggerTime);
            } else {
                Logger.d(TAG, "No task callback set");
            }
            
        } catch (Exception e) {
            Logger.d(TAG, "Error in task handling", e);
            errorCount.incrementAndGet();
            
            if (callback != null) {
                dispatchError("Task error: " + e.getMessage());
            }
            
        } finally {
            // 调度下一次任务（无论是否有callback都要调度）
            long executionTime = System.currentTimeMillis() - startTime;
            totalExecutionTime.addAndGet(executionTime);
            
            Logger.d(TAG, "Task execution completed in " + executionTime + "ms");
            scheduleNext();
        }
    }
    
    /**
     * 调度下一次任务
     */
    private void scheduleNext() {
        // Both conditions are needed: running is false after stop, and posting to a thread whose
        // looper has ended would not run.
        if (running.get() && backgroundThread.isAlive()) {
            Logger.d(TAG, "Scheduling next task in " + intervalMillis + "ms");
            backgroundHandler.postDelayed(periodicTask, intervalMillis);
        } else {
            Logger.d(TAG, "Task scheduler not running or background thread dead, skipping next task");
        }
    }
    
    /**
     * 启动定时任务
     */
    private void startInternal() {
        if (running.compareAndSet(false, true)) {
            Logger.d(TAG, "Task scheduler started with interval: " + intervalMillis + "ms");
            // Posted instead of called directly, so the started callback dispatch and the first
            // run happen on the background thread.
            backgroundHandler.post(startTask);
        }
    }
    
    /**
     * 停止定时任务
     */
    private void stopInternal() {
        if (running.compareAndSet(true, false)) {
            Logger.d(TAG, "Task scheduler stopped");
            // Posted to the background thread, so the stopped notification and removal of the
            // pending run happen on the same thread that posts periodicTask.
            backgroundHandler.post(stopTask);
        }
    }
    
    /**
     * 验证任务间隔
     */
    private long validateInterval(long intervalMillis) {
        if (intervalMillis < 30_000L) {
            Logger.w(TAG, "Task interval too small, using minimum: " + 30_000L);
            return 30_000L;
        }
        if (intervalMillis > 300_000L) {
            Logger.w(TAG, "Task interval too large, using maximum: " + 300_000L);
            return 300_000L;
        }
        return intervalMillis;
    }

    // ========================================
    // 内部Runnable类和消息处理
    // ========================================

    private static final int MSG_CALLBACK = 4;
    private static final int MSG_START = 2;
    private static final int MSG_STOP = 3;

    /**
     * 异步任务回调Runnable
     */
    private final class AsyncTaskRunnable implements Runnable {
        /**
         * Written just before each execute, and read when the executor runs this single shared
         * instance.
         */
        private long taskTime = 0;

        void setTaskTime(long time) {
            this.taskTime = time;
        }

        @Override
        public void run() {
            try {
                Logger.d(TAG, "executing async task callback");
                callback.onTask(taskTime);
                Logger.d(TAG, "async task callback completed");
            } catch (Exception e) {
                Logger.d(TAG, "err in async callback", e);
                errorCount.incrementAndGet();

                if (callback != null) {
                    // Called directly on the executor thread instead of through dispatchError, so
                    // it does not go to the main thread.
                    callback.onError("async callback err: " + e.getMessage());
                }
            }
        }
    }

    /**
     * 异步错误回调Runnable
     */
    private final class ErrorCallbackRunnable implements Runnable {
        private String errorMessage;

        /**
         * Set immediately before taskExecutor.execute, like taskTime.
         */
        void setErrorMessage(String errorMessage) {
            this.errorMessage = errorMessage;
        }

        @Override
        public void run() {
            try {
                if (callback != null) {
                    callback.onError(errorMessage);
                }
            } catch (Exception e) {
                Logger.d(TAG, "err in async error callback", e);
            }
        }
    }

    /**
     * 主线程消息处理器
     */
    class MainThreadHandler extends Handler {
        /**
         * Holds the scheduler so that main-looper messages can reach its private
         * handleMainMessage.
         */
        private final PeriodicTaskScheduler scheduler;

        MainThreadHandler(PeriodicTaskScheduler scheduler, Looper looper) {
            super(looper);
            this.scheduler = scheduler;
        }

        @Override
        public void handleMessage(Message msg) {
            scheduler.handleMainMessage(msg);
        }
    }
    
    /**
     * 创建主线程Handler
     */
    private Handler createMainHandler() {
        // Bound to the main looper, so start and stop transitions and callbacks on the non-async
        // path all run on the main thread.
        return new MainThreadHandler(this, Looper.getMainLooper());
    }
    
    /**
     * 处理主线程发送的消息
     */
    private void handleMainMessage(Message msg) {
        try {
            // Message codes other than these three are ignored.
            switch (msg.what) {
                case MSG_START:
                    startInternal();
                    break;
                    
                case MSG_STOP:
                    stopInternal();
                    break;
                    
                case MSG_CALLBACK:
                    // Calls the scheduler's own dispatchMessage, not the method of the same name
                    // on Handler.
                    dispatchMessage(msg);
                    break;
            }
            
        } catch (Exception e) {
            Logger.d(TAG, "Error handling main thread message: " + e.getMessage(), e);
        }
    }
    
    /**
     * 在主线程中执行回调消息
     */
    private void dispatchMessage(Message msg) {
        // With no callback set, queued callback messages are dropped.
        if (callback == null) {
            return;
        }

        // In the shown code, MSG_CALLBACK is sent only with a TaskMessage as obj.
        final TaskMessage taskMsg = (TaskMessage) msg.obj;
        if (taskMsg == null) {
            return;
        }

        try {
            // The type string picks the callback: "task" passes time and "error" passes message.
            // Any other string is ignored.
            switch (taskMsg.type) {
                case "started":
                    callback.onStarted();
                    break;

                case "stopped":
                    callback.onStopped();
                    break;

                case "error":
                    callback.onError(taskMsg.message);
                    break;

                case "task":
                    callback.onTask(taskMsg.time);
                    break;
            }
        } catch (Exception e) {
            Logger.d(TAG, "Error in main thread callback: " + e.getMessage(), e);
            // Errors from callbacks on the main thread are counted but not reported back through
            // onError.
            errorCount.incrementAndGet();
        }
    }

    /**
     * 分发任务回调
     */
    private void dispatchTask(final long time) {
        // The async path reuses one runnable and sets its time first; the main path builds a new
        // TaskMessage that carries its own time.
        if (useAsyncExecutor) {
            asyncTaskRunnable.setTaskTime(time);
            taskExecutor.execute(asyncTaskRunnable);
        } else {
            Logger.d(TAG, "sending task callback to main thread");
            mainHandler.obtainMessage(MSG_CALLBACK,
                new TaskMessage("task", time)).sendToTarget();
        }
    }

    /**
     * 分发错误回调
     */
    private void dispatchError(final String error) {
        // Mirrors dispatchTask: one reused runnable on the executor, or a new "error" message to
        // the main thread.
        if (useAsyncExecutor) {
            errorCallbackRunnable.setErrorMessage(error);
            taskExecutor.execute(errorCallbackRunnable);
        } else {
            mainHandler.obtainMessage(MSG_CALLBACK,
                new TaskMessage("error", error)).sendToTarget();
        }
    }

    /**
     * 任务消息类
     */
    private static final class TaskMessage {
        /**
         * Chooses the callback in dispatchMessage. time is used only for "task" and message only
         * for "error"; the unused field stays 0 or null.
         */
        final String type;
        final long time;
        final String message;

        TaskMessage(String type) {
            this.type = type;
            this.time = 0;
            this.message = null;
        }

        TaskMessage(String type, long time) {
            this.type = type;
            this.time = time;
            this.message = null;
        }

        TaskMessage(String type, String message) {
            this.type = type;
            this.time = 0;
            this.message = message;
        }
    }

}
