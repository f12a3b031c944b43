/*
 * Declares the calls and queries a picture selector screen offers: setup and state restore,
 * permission requests and results, selection and folder changes, previews and paging, crop, edit,
 * compress and camera steps, loading dialogs, submitting or cancelling, and delivering results.
 * Only the contract is given, so call order and effects rest on the implementing class.
 */
package com.luck.picture.lib.basic;

import android.content.Intent;
import android.os.Bundle;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

public interface PictureSelectorView {

    void onInit();

    void onRequestPermissionResult(boolean isGranted, String[] permissions);

    void setSelectorEnabled(boolean selectorEnabled);

    boolean isSingleMode();

    int getSelectedCount();

    @Deprecated
    boolean isCompressEnabled();

    boolean isCameraEnabled();

    boolean isPreviewEnabled();

    @Deprecated
    boolean isOriginalEnabled();

    @Deprecated
    boolean isEditEnabled();

    void onSelectedChanged(ArrayList<LocalMedia> selectedList);

    void onFolderChanged();

    void onMediaUpdated(boolean isSelected, LocalMedia media);

    void onMediaChecked(boolean enabled, LocalMedia media);

    void onMediaSelected(LocalMedia media);

    void onPreview(LocalMedia media);

    void onPageChanged(int position);

    boolean isPreviewing();

    void onMediaListUpdated(ArrayList<LocalMedia> mediaList);

    void onSelectionLoaded(ArrayList<LocalMedia> selectedList);

    void onDisplayChanged();

    void onCrop();

    void onEditFinish();

    void onCompress();

    void onCameraOpen();

    void onSubmit();

    void onMediaRemoved(LocalMedia media);

    void onPreviewFinish();

    void onBackPressed();

    void onRefresh();

    void onLoadMore();

    void onCancel();

    void onIntentResult(Intent data);

    /**
     * Takes the same ArrayList<LocalMedia> shape as onResultList below.
     */
    @Deprecated
    void onResult(ArrayList<LocalMedia> result);

    void restoreState(Bundle savedInstanceState);

    void showLoadingDialog();

    void dismissLoadingDialog();

    void onPermissionResult(int igunoreCode, String[] permissions);

    boolean isPermissionGranted();

    void requestPermissions(String[] permissions);

    void showPermissionRationale(String[] permissions);

    void onResultList(ArrayList<LocalMedia> result);

    /**
     * The video check takes path and duration and the image check takes width and height; both get
     * the media, its selection state, mime type and file size.
     */
    boolean checkVideoLimit(LocalMedia media, boolean isSelected, String mimeType, String absolutePath, long duration, long fileSize);

    boolean checkImageLimit(LocalMedia media, boolean isSelected, String mimeType, int width, long height, long fileSize);

    /**
     * Returns an int where the two typed checks above return a boolean.
     */
    int checkSelectLimit(LocalMedia media, boolean isSelected);

    void hideLoading();
}
