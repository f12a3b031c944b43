/*
 * Subscribes an inner observer to a LiveData and forwards values to this class's own onChanged. It
 * can ignore the value held at subscription time and can detach after the first forwarded value.
 */
package com.telrobex.platform.common.extensions;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

public abstract class TempObserver<T> implements Observer<T> {

    /**
     * 跳过相同的值 （不改变对象引用）
     *
     * @param liveData 被观察者
     * @param skipSameValue 跳过初始值
     * @param oneTime 是否只监听一次
     */
    public void observe(LifecycleOwner lifecycleOwner, LiveData<T> liveData, boolean skipSameValue, boolean oneTime) {
        if (liveData == null) {
            //判空
            return;
        }
        T initialValue = liveData.getValue();
        Observer<T> observer = new Observer<T>() {
            @Override
            public void onChanged(T value) {
                // Values are compared by reference with the value captured at subscribe time.
                // LiveData's replay of the current value is skipped, as is any later set of that
                // same object. An equal but distinct object passes, and skipped values never
                // trigger the oneTime removal.
                if (skipSameValue && initialValue == value) {
                    //跳过初始化数据的更新
                    return;
                }
                TempObserver.this.onChanged(value);
                if (oneTime) {
                    //取消监听
                    liveData.removeObserver(this);
                }
            }
        };
        // Without an owner the observer stays registered until removeObserver runs, which here
        // happens only through oneTime.
        if (lifecycleOwner != null) {
            liveData.observe(lifecycleOwner, observer);
        } else {
            liveData.observeForever(observer);
        }
    }
}
