/*
 * Collects feedback text, an optional mobile number and up to three picked images, submits them
 * through the view model, and closes the screen on success. Picked images live in two places kept
 * in step: selectedImages, keyed by URI string, holds the files that get uploaded, and
 * imageAdapter shows one ImageSuggestItem per image in front of a single trailing AddSuggestItem.
 * addImage and onRemove change both, then refreshImageCount redraws the add item and the counter.
 * onCreate must run first, because it gets the view model and appends the add item that the other
 * methods expect to be last.
 */
package com.telrobex.langya.user.suggest;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrobex.langya.base.LDXActivity;
import com.telrobex.platform.architecture.ArchitectureUtil;
import com.telrobex.platform.architecture.Character;
import com.telrobex.platform.architecture.Plot;
import com.telrobex.platform.common.api.ApiManager;
import com.telrobex.platform.common.results.extensions.FileWrapper;
import com.telrobex.platform.common.widgets.edit.TextChangedWatcher;
import com.telrobex.platform.common.widgets.notify.ToastUtils;
import com.telrobex.platform.common.widgets.recycler.RecyclerAdapter;
import com.telrobex.platform.common.widgets.states.loading.LoadingButton;
import com.dalrerio.xggj.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sankuai.waimai.router.annotation.RouterUri;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

@NBSInstrumented
@RouterUri(path = "/feedback")
public class SuggestActivity extends LDXActivity implements ImageSuggestItem.ImageRemoveListener, AddSuggestItem.AddSuggestListener {

    /**
     * The length filter set in onCreate stops input at this many characters, so the counter never
     * goes past "200/200".
     */
    public static final int MAX_CONTENT_LENGTH = 200;
    /**
     * addImage refuses a fourth image, and isMaxReached compares the adapter count with this value
     * plus one for the add item.
     */
    public static final int MAX_IMAGE_COUNT = 3;

    @BindView(R.id.view_tool)
    Toolbar viewTool;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_number_content)
    TextView tvNumberContent;
    @BindView(R.id.rv_images)
    RecyclerView rvImages;
    @BindView(R.id.tv_number_image)
    TextView tvNumberImage;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.btn_commit)
    LoadingButton btnCommit;

    /**
     * Scoped to this activity and assigned in onCreate, so it is null until then.
     */
    private SuggestCondition condition;

    /**
     * Image items go in at index 0, which keeps the add item at the last position that
     * refreshImageCount rebinds.
     */
    private RecyclerAdapter imageAdapter = new RecyclerAdapter();
    /**
     * Keyed by the image URI string, so the same image picked twice is stored once; the values are
     * the files handed to the submission.
     */
    private final Map<String, File> selectedImages = new HashMap<>(MAX_IMAGE_COUNT);

    /**
     * Does nothing for a null image or once three are stored; for example, with 3 entries the size
     * check fails and the pick is dropped without a message.
     */
    private void addImage(final FileWrapper image) {
        if (null != image && selectedImages.size() < MAX_IMAGE_COUNT) {
            final String key = image.uri.toString();
            // A URI already present returns before the adapter or the counter change.
            if (selectedImages.containsKey(key)) {
                return;
            }

            //保存
            selectedImages.put(key, image.file);
            //展示
            imageAdapter.insert(0, new ImageSuggestItem(key, this));
            refreshImageCount();
        }
    }

    /**
     * Rebinds the last item, which is the add item, so it can react to isMaxReached, then shows
     * the count, for example "2/3".
     */
    private void refreshImageCount() {
        //更新添加视图
        imageAdapter.notifyItemChanged(imageAdapter.getItemCount() - 1);
        tvNumberImage.setText(String.format("%s/%s",
            selectedImages.size(), MAX_IMAGE_COUNT));
    }

    /**
     * Removes the file by the item's data, which is the same URI key addImage stored, then removes
     * the item at its current adapter index.
     */
    @Override
    public void onRemove(ImageSuggestItem itemImage) {
        //清除
        selectedImages.remove(itemImage.getData());
        //刷新列表
        final int i = imageAdapter.indexOf(itemImage);
        imageAdapter.removeAt(i);
        refreshImageCount();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        condition = ArchitectureUtil.getActivityViewModel(this, SuggestCondition.class);
        initLayout(R.layout.user_suggest_activity_suggest);

        setupActionBarWithTool(viewTool);

        //初始化内容输入框
        etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_CONTENT_LENGTH)});
        // Keeps the counter at the current length after every edit, for example "57/200".
        etContent.addTextChangedListener(new TextChangedWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                tvNumberContent.setText(String.format("%s/%s",
                    s.length(), MAX_CONTENT_LENGTH));
            }
        });
        // Setting the text fires the watcher once, so the counter shows "0/200" before the user
        // types.
        etContent.setText(null);

        //图片输入控件
        imageAdapter.append(new AddSuggestItem(this));
        rvImages.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvImages.setAdapter(imageAdapter);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Called through the debounced listener set up in SuggestActivity_ViewBinding.
     */
    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        final String content = etContent.getText().toString();
        // Only an empty string is refused; text made of spaces still has a length and goes
        // through.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show(this, R.string.user_suggest_error_content);
            return;
        }

        // The mobile text is passed as typed, empty or not; the map values are the picked files in
        // no particular order.
        final Plot<String> plot = condition.submitFeedbackWithoutContact(content, etMobile.getText().toString(),
            selectedImages.values());
        plot.observeCompleted(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean working) {
                // true means work is running, so the button shows loading and is disabled; false
                // stops loading and enables it again.
                if (working) {
                    btnCommit.startLoadingWithEnabled(false);
                } else {
                    btnCommit.stopLoadingWithEnabled(true);
                }
            }
        });
        plot.observeErrors(this, ApiManager.createErrorListener(this));
        plot.observeCharacter(this, new Character<String>() {
            @Override
            public void onValueReceived(String s) {
                // Success shows a toast and closes the activity.
                ToastUtils.show(getActivity(), R.string.user_suggest_commit_success);
                finish();
            }

            @Override
            public void onErrorReceived(Throwable error) {
                // Shows the failure toast first, then passes the error to the default handling.
                ToastUtils.show(getActivity(), R.string.user_suggest_commit_fail);
                super.onErrorReceived(error);
            }
        });
    }

    //region surface

    @Override
    public boolean isMaxReached() {
        //一个添加按钮再加
        return imageAdapter.getItemCount() == MAX_IMAGE_COUNT + 1;
    }

    /**
     * The panel's callback goes through addImage, so the limit and duplicate checks still apply to
     * whatever it returns.
     */
    @Override
    public void onAddClick() {
        ImageSelectPanel panel = new ImageSelectPanel(getActivity(),
            new ImageSelectPanel.SelectListener() {
                @Override
                public void onImageSelected(FileWrapper image) {
                    addImage(image);
                }
            });
        panel.show();
    }

    //endregion

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Instrumentation hooks run before the framework call and leave the result unchanged.
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Each lifecycle override wraps the super call in begin and end instrumentation calls.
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
