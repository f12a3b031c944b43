/*
 * Callback contract for a running task: start, numeric progress updates, stop and finish.
 */
package com.luck.picture.lib.basic;

public interface ProgressListener {
    /**
     * 进度开始
     */
    void onStart();

    /**
     * 进度
     */
    void onProgress(long progress);

    /**
     * 进度停止
     */
    void onStop();

    /**
     * 进度结束
     */
    void onFinish();
}
