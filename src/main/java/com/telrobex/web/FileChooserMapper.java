/*
 * Processing step for camera captures: each captured file goes through Webs.chooseFile with the
 * capture's fetch directory, with delivery forced.
 */
package com.telrobex.web;

import com.telrobex.platform.common.results.extensions.CameraCapture;
import com.telrobex.platform.common.results.extensions.FilePickerBase;
import com.telrobex.platform.common.results.extensions.FileWrapper;

import io.reactivex.ObservableSource;

class FileChooserMapper implements FilePickerBase.FileProcessor {

    final FileChooserClickListener listener;
    final CameraCapture picker;

    FileChooserMapper(FileChooserClickListener listener, CameraCapture picker) {
        this.listener = listener;
        this.picker = picker;
    }

    @Override
    public ObservableSource<FileWrapper> process(FileWrapper fw) {
        // When there is no file or no Uri, nothing is compressed and null goes back to the picker.
        if (fw == null || fw.uri == null) {
            return null;
        }
        return listener.webs.chooseFile(listener.activity, fw, picker.getFetchDir(listener.activity), true);
    }
}
