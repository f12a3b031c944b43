/*
 * Screen registered under the router path "/information/tags". It sets up the toolbar, shows the
 * "title" extra as its heading, hosts a single TagsFragment under the tag "tags" in viewFrame, and
 * passes the "id" extra to it. The other overrides only wrap their super calls in instrumentation
 * hooks.
 */
package com.telrobex.information.tags;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import com.telrobex.information.R;
import com.telrobex.platform.common.base.BaseActivity;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sankuai.waimai.router.annotation.RouterUri;

@RouterUri(path = "/information/tags")
@NBSInstrumented
public class TagsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Instrumentation hooks bracket onCreate, as in the other lifecycle overrides.
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.information_activity_tags);

        Toolbar toolbar = findViewById(R.id.viewTool);
        setupActionBarWithTool(toolbar);

        TextView textTitle = findViewById(R.id.textTitle);
        textTitle.setText(getIntent().getStringExtra("title"));

        FragmentManager manager = getSupportFragmentManager();
        // Looking up the "tags" fragment first reuses the one the FragmentManager restores after
        // recreation, so a second copy is not added on top.
        TagsFragment fragment = (TagsFragment) manager.findFragmentByTag("tags");

        if (null == fragment) {
            fragment = new TagsFragment();
            manager.beginTransaction()
                    .add(R.id.viewFrame, fragment, "tags")
                    .commit();
        }

        // Runs for both new and restored fragments, so the "id" extra is applied each time
        // onCreate runs; commit is asynchronous, so a new fragment receives these values before it
        // is attached.
        fragment.setTags(getIntent().getStringExtra("id"));
        fragment.setRefreshDelay(-1);

        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }
    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }
    @Override
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }
    @Override
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }
}
