/*
 * Collects a complaint made of a type chosen from a picker, up to 200 characters of text, an
 * optional phone number and up to three images, and submits it through a SuggestCondition view
 * model. onCreate wires the views, observes the model's type list and hotline number, and then
 * asks it to load them. Images arrive from ImageSelectPanel through onAddClick and are stored in
 * imageFiles keyed by URI string. They are shown in a horizontal list where each new image is
 * inserted in front of the add item. Submitting checks the type, then the content, then observes
 * the returned Plot to drive the button's loading state and to toast and finish on success.
 */
package com.telrobex.langya.user.suggest;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrobex.langya.base.LDXActivity;
import com.telrobex.platform.common.permissions.PermissionRequester;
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
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@NBSInstrumented
@RouterUri(path = "/complaint")
public class ComplaintActivity extends LDXActivity implements ImageSuggestItem.ImageRemoveListener, AddSuggestItem.AddSuggestListener {
	/**
	 * Also used as the LengthFilter cap, so the counter never goes past 200/200.
	 */
	public static final int MAX_CONTENT_LENGTH = 200;
	/**
	 * Enforced in two places: addImage checks it against imageFiles, and isMaxReached checks it
	 * against the adapter count plus the add item.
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
	@BindView(R.id.viewContentPicker)
	TextPickerView viewContentPicker;
	@BindView(R.id.textCallHint)
	TextView textCallHint;
	@BindView(R.id.textCall)
	TextView textCall;

	private RecyclerAdapter imageAdapter = new RecyclerAdapter();
	/**
	 * Keyed by the URI string, so picking the same image twice leaves one entry; the values are
	 * the files passed to submitFeedback.
	 */
	private final Map<String, File> imageFiles = new HashMap<>(MAX_IMAGE_COUNT);
	private SuggestCondition condition;

	/**
	 * 客服电话
	 */
	protected Observer<String> textCallObserver = new Observer<String>() {
		@Override
		public void onChanged(String call) {
			// Visibility is decided from the view's text after setText, so a null or empty number
			// hides the number; the hint copies the number's visibility on the next line.
			textCall.setText(call);
			textCall.setVisibility(TextUtils.isEmpty(textCall.getText()) ? View.GONE : View.VISIBLE);
			textCallHint.setVisibility(textCall.getVisibility());
		}
	};

	/**
	 * Each pair's first element is what onViewClicked later sends as the complaint type.
	 */
	protected Character<List<Pair<String, String>>> pickerCallback = new Character<List<Pair<String, String>>>() {
		@Override
		public void onValueReceived(List<Pair<String, String>> pairs) {
			viewContentPicker.setList(pairs);
		}
	};

	private void addImage(final FileWrapper fileWrapper) {
		// Null input and any image past the third are ignored, so with three stored a fourth pick
		// returns here.
		if (fileWrapper == null || imageFiles.size() >= MAX_IMAGE_COUNT) {
			return;
		}
		final String url = fileWrapper.uri.toString();
		if (imageFiles.containsKey(url)) {
			return;
		}
		imageFiles.put(url, fileWrapper.file);
		//更新View
		imageAdapter.insertItem(0, new ImageSuggestItem(url, this));
		refreshImageCount();
	}

	private void refreshImageCount() {
		//更新选中的图片数
		imageAdapter.notifyItemChanged(imageAdapter.getItemCount() - 1);
		tvNumberImage.setText(String.format("%s/%s", imageFiles.size(), MAX_IMAGE_COUNT));
	}

	@Override
	public void onRemove(ImageSuggestItem itemImage) {
		// Dropping the map entry first keeps the removed image out of the next submit, then the
		// row and counter are updated.
		imageFiles.remove(itemImage.getData());
		imageAdapter.removeItem(imageAdapter.indexOfItem(itemImage));
		refreshImageCount();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		NBSAppInstrumentation.activityCreateBeginIns(this);
		super.onCreate(savedInstanceState);
		// The view model is fetched before the layout so it exists when the observers below are
		// attached.
		condition = ArchitectureUtil.getActivityViewModel(this, SuggestCondition.class);
		initLayout(R.layout.user_suggest_activity_complaint);

		setupActionBarWithTool(viewTool);

		etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_CONTENT_LENGTH)});
		etContent.addTextChangedListener(new TextChangedWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				tvNumberContent.setText(String.format("%s/%s", s.length(), MAX_CONTENT_LENGTH));
			}
		});
		// Setting null after the watcher is attached fires afterTextChanged once, so the counter
		// starts at 0/200.
		etContent.setText(null);

		// Added before any image, so it stays the last row.
		imageAdapter.addItem(new AddSuggestItem(this));
		rvImages.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
		rvImages.setAdapter(imageAdapter);

		textCall.setOnClickListener(new View.OnClickListener() {
			@Override
			@SensorsDataInstrumented
			public void onClick(View view) {
				NBSActionInstrumentation.onClickEventEnter(view);
				PermissionRequester.requestWithHint(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, R.string.user_profile_phone_permission, new PermissionRequester.PermissionCallback(true) {
					@Override
					public void onAllowed() {
						try {
							Intent intent = new Intent(Intent.ACTION_DIAL);
							// Hyphens are stripped before dialing, e.g. 12-34 becomes tel:1234;
							// ACTION_DIAL only opens the dialer, and a failure such as no dialer
							// app is caught and printed.
							Uri data = Uri.parse("tel:" + textCall.getText().toString().replace("-", ""));
							intent.setData(data);
							startActivity(intent);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
				SensorsDataAutoTrackHelper.trackViewOnClick(view);
				NBSActionInstrumentation.onClickEventExit();
			}
		});

		// Both observers are attached before loadTypes so that its results reach the picker and
		// the hotline views.
		condition.typeList.observeCharacter(this, pickerCallback);
		condition.typeCall.observe(this, textCallObserver);
		condition.loadTypes();
		NBSAppInstrumentation.activityCreateEndIns();
	}

	@OnClick(R.id.btn_commit)
	public void onViewClicked() {
		//判断参数
		final Pair<String, String> selection = viewContentPicker.getSelection();

		//类型
		if (selection == null) {
			// The type is checked first, so with neither type nor content only the type error is
			// shown; the mobile field is not validated.
			ToastUtils.show(this, R.string.user_suggest_error_complaint_type);
			return;
		}
		//内容
		final String content = etContent.getText().toString();
		if (TextUtils.isEmpty(content)) {
			ToastUtils.show(this, R.string.user_suggest_error_complaint_content);
			return;
		}

		// Every submit creates a new Plot with its own observers.
		final Plot<String> plot = condition.submitFeedback(selection.first, content, etMobile.getText().toString(), imageFiles.values());
		plot.observeCompleted(this, new Observer<Boolean>() {
			@Override
			public void onChanged(Boolean isWorking) {
				// true means the request is running, so the button shows loading and is disabled,
				// which blocks another tap until completion re-enables it.
				if (isWorking) {
					btnCommit.startLoadingWithEnabled(false);
					return;
				}
				btnCommit.stopLoadingWithEnabled(true);
			}
		});
		plot.observeErrors(this, ApiManager.createErrorListener(this));
		plot.observeCharacter(this, new Character<String>() {
			@Override
			public void onErrorReceived(Throwable error) {
				// Shows the failure toast, then lets the base Character handle the error as well.
				ToastUtils.show(getActivity(), R.string.user_suggest_commit_fail);
				super.onErrorReceived(error);
			}

			@Override
			public void onValueReceived(String string) {
				// The screen closes only after a successful response.
				ToastUtils.show(getActivity(), R.string.user_suggest_complaint_success);
				finish();
			}
		});
	}

	@Override
	public boolean isMaxReached() {
		// The count includes the add item, so three images give 4 == 3 + 1.
		return imageAdapter.getItemCount() == MAX_IMAGE_COUNT + 1;
	}

	@Override
	public void onAddClick() {
		// This listener does not override getMaxCount, so it returns 0 and the panel uses its
		// single-image picker; each pick then passes through addImage and its limits.
		new ImageSelectPanel(getActivity(), new ImageSelectPanel.SelectListener() {
			@Override
			public void onImageSelected(FileWrapper file) {
				addImage(file);
			}
		}).show();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		NBSGestureInstrument.dispatchTouchEvent(event);
		return super.dispatchTouchEvent(event);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		NBSActionInstrumentation.onKeyDownAction(keyCode);
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Each lifecycle override wraps the super call in the monitoring agent's begin and end hooks;
	 * onStop reports only before calling super.
	 */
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
