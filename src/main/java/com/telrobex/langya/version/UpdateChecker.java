package com.telrobex.langya.version;

import android.content.DialogInterface;

import com.telrobex.langya.main.MainCondition;
import com.telrobex.langya.main.model.Update;
import com.telrobex.langya.util.MarketJumpUtils;
import com.telrobex.platform.architecture.ArchitectureUtil;
import com.telrobex.platform.common.base.BaseActivity;
import com.telrobex.platform.common.task.Task;
import com.telrobex.platform.utils.Panel;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

/**
 * Runs the update check as a Task tagged "Update". A load error or dismissing the panel calls
 * cancel(), so the task is always dispatched once the check ends.
 */
public class UpdateChecker {

    private final Task taskManager;

    private static final UpdateChecker instance = new UpdateChecker();

    /**
     * The checker the settings and the Mine page run on the user's request.
     */
    public static UpdateChecker getInstance() {
        return instance;
    }

    /**
     * Checks now and shows the update panel for what the server answers.
     */
    public void checkUpdate(BaseActivity activity, boolean manual) {
        checkUpdateWithMarket(activity, manual, false);
    }

    /**
     * Like checkUpdate; with market, an available update opens the app's page in the device's app
     * store, and the panel shows only when no store can be opened.
     */
    public void checkUpdateWithMarket(BaseActivity activity, boolean manual, boolean market) {
        ArchitectureUtil.getActivityViewModel(activity, MainCondition.class)
                .loadUpdate()
                .observe(activity, new com.telrobex.platform.architecture.Character<Update>() {
                    @Override
                    public void onValueReceived(Update update) {
                        if (!market || !MarketJumpUtils.openMarket(activity, activity.getPackageName())) {
                            showPanel(activity, update);
                        }
                    }
                });
    }

    public UpdateChecker() {
        taskManager = new Task();
        taskManager.setTag("Update");
    }

    final void showPanel(BaseActivity activity, Update update) {
        Panel panel = new UpdatePanel(activity, update);
        panel.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

                cancel();
            }
        });
        panel.show();
    }

    public void cancel() {
        taskManager.dispatch();
    }

    /**
     * Replaces any earlier runnable. The same Task instance is returned on every call.
     */
    public Task requestUpdate(BaseActivity activity) {
        taskManager.setRunnable(new UpdateTask(activity));

        return taskManager;
    }

    @NBSInstrumented
    class UpdateTask implements Runnable {
        final BaseActivity activity;

        UpdateTask(final BaseActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            NBSRunnableInstrumentation.preRunMethod(this);
            // The observer is bound to the activity's lifecycle, so results stop arriving once it
            // is destroyed.
            ArchitectureUtil.getActivityViewModel(activity, MainCondition.class)
                    .loadUpdate()
                    .observe(activity,new UpdateCallback());
            NBSRunnableInstrumentation.sufRunMethod(this);
        }

        class UpdateCallback extends com.telrobex.platform.architecture.Character<Update> {
            @Override
            public void onErrorReceived(Throwable throwable) {
                super.onErrorReceived(throwable);
                UpdateChecker.this.cancel();
            }

            @Override
            public void onValueReceived(Update update) {
                // Each received value opens a new panel.
                showPanel(activity, update);
            }
        }

        public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    }

}
