/*
 * Shows a bottom-sheet panel offering gallery, camera or cancel, and hands each chosen image back
 * to a SelectListener as a FileWrapper. Each option dismisses the panel first, then requests the
 * needed permissions on the host activity. The picker, its compression processor and the result
 * observation all run against that activity, so results are still delivered after the panel is
 * gone. show() does nothing without a listener.
 */
package com.telrobex.langya.user.suggest;

import android.Manifest;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.telrobex.platform.common.permissions.PermissionRequester;
import com.telrobex.platform.common.base.BaseActivity;
import com.telrobex.platform.common.image.ImagePicker;
import com.telrobex.platform.common.permissions.PermissionGroups;
import com.telrobex.platform.common.results.extensions.CameraCapture;
import com.telrobex.platform.common.results.extensions.FilePickerBase;
import com.telrobex.platform.common.results.extensions.FileWrapper;
import com.telrobex.platform.common.results.extensions.ImageCompressor;
import com.telrobex.platform.common.results.extensions.MediaPicker;
import com.telrobex.platform.utils.Panel;
import com.dalrerio.xggj.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.ObservableSource;

import java.util.List;

public class ImageSelectPanel extends Panel {
	private SelectListener listener;

	public ImageSelectPanel(@NonNull BaseActivity context, SelectListener listener) {
		super(context);
		this.listener = listener;
	}

	/**
	 * Every method has a default, so callers override only what they need; getMaxCount returning 0
	 * makes pickFromGallery use the single-image picker instead of multi-select.
	 */
	public static abstract class SelectListener {
		public void onImageSelected(FileWrapper file) {

		}
		public void onImagesSelected(List<FileWrapper> files){

		}
		public int getMaxCount(){
			return 0;
		}
	}

	/**
	 * Builds a new compressor for each file, writing into the given directory; deleteOriginal is
	 * passed through unchanged, true from the camera and false from the gallery.
	 */
	private ObservableSource<FileWrapper> compressImage(FileWrapper inputFile, String cacheDir, boolean deleteOriginal) {
		final ImageCompressor compressor = new ImageCompressor();
		compressor.setCacheDir(cacheDir);
		return compressor.compressWrapper(getHostActivity(), inputFile, 100, deleteOriginal);
	}

	/**
	 * Used as the lifecycle owner for every observe call here, which ties result delivery to the
	 * activity and not to the panel.
	 */
	protected BaseActivity getHostActivity() {
		return activity;
	}

	public void pickFromCamera() {
		// Both the camera and the storage permission must be granted before capturing.
		PermissionRequester.requestWithHint(getHostActivity(),
				new String[]{
						Manifest.permission.CAMERA,
						PermissionGroups.getStoragePermission()
				},
				R.string.user_profile_camera_permission3,
				new PermissionRequester.PermissionCallback(false) {
					@Override
					public void onAllowed() {
						final CameraCapture capture = new CameraCapture();
						capture.setDelayMillis(300);
						capture.setProcessor(new FilePickerBase.FileProcessor() {
							@Override
							public ObservableSource<FileWrapper> process(FileWrapper input) {
								// Each captured photo is compressed into the capture's own fetch
								// directory before the listener sees it.
								return compressImage(input, capture.getFetchDir(getHostActivity()), true);
							}
						});
						capture.capturePhotoWithPermission(getHostActivity())
								.observe(getHostActivity(), new Observer<FileWrapper>() {
									@Override
									public void onChanged(FileWrapper files) {
										if (listener != null) {
											listener.onImageSelected(files);
										}
									}
								});
					}
				});
	}

	public void pickFromGallery() {
		// Checked before requesting permission because the callback below calls getMaxCount on the
		// listener directly.
		if (listener == null){
			return;
		}
		PermissionRequester.requestWithHint(getHostActivity(),
				new String[]{
						PermissionGroups.getStoragePermission()
				},
				R.string.user_profile_write_permission3,
				new PermissionRequester.PermissionCallback(false) {
					@Override
					public void onAllowed() {

						final int max = listener.getMaxCount();
						// A listener returning 3 gets a multi-select capped at 3, delivered once
						// to onImagesSelected; 0 or less falls through to picking one image for
						// onImageSelected.
						if (max>0){
							ImagePicker.selectAndCompress(getHostActivity(), max, new ImagePicker.ResultCallback() {
								@Override
								public void onResult(List<FileWrapper> list) {
									listener.onImagesSelected(list);
								}
							});

						} else {
							final MediaPicker picker = new MediaPicker();
							picker.setDelayMillis(300);
							picker.setProcessor(new FilePickerBase.FileProcessor() {
								@Override
								public ObservableSource<FileWrapper> process(FileWrapper input) {
									// Compresses into the picker's fetch directory, passing false
									// for deleteOriginal.
									return compressImage(input, picker.getFetchDir(getHostActivity()), false);
								}
							});
							picker.pickImage(getHostActivity())
									.observe(getHostActivity(), new Observer<FileWrapper>() {
										@Override
										public void onChanged(FileWrapper file) {
											if (listener != null) {
												listener.onImageSelected(file);
											}
										}
									});

						}

					}

				});
	}

	protected void requestPermissionThen(String[] permissions, int hintResId, Runnable runnable) {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_suggest_images_source);
		// Touching outside the panel cancels it.
		setCanceledOnTouchOutside(true);

		//底部抽屉
		final Window window = getWindow();
		final WindowManager.LayoutParams wlp = window.getAttributes();
		// Pins the window to the bottom edge at full width and content height.
		wlp.gravity = Gravity.BOTTOM;
		wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
		wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		window.setAttributes(wlp);

		this.findViewById(R.id.tv_picture).setOnClickListener(new View.OnClickListener() {
			@Override
			@SensorsDataInstrumented
			public void onClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v);
				// The panel is closed before the permission prompt or picker appears.
				dismiss();
				pickFromGallery();
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
				NBSActionInstrumentation.onClickEventExit();
			}
		});

		this.findViewById(R.id.tv_photo).setOnClickListener(new View.OnClickListener() {
			@Override
			@SensorsDataInstrumented
			public void onClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v);
				dismiss();
				pickFromCamera();
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
				NBSActionInstrumentation.onClickEventExit();
			}
		});

		this.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			@SensorsDataInstrumented
			public void onClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v);
				dismiss();
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
				NBSActionInstrumentation.onClickEventExit();
			}
		});
	}

	@Override
	public void show() {
		// Without a listener no result could be delivered, so the panel is not shown.
		if (listener == null) {
			return;
		}
		super.show();
	}
}
