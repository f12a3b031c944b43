/*
 * Receives the final captured file and forwards its Uri, or null when the file is missing, to
 * Webs.onFileChosen.
 */
package com.telrobex.web;

import androidx.lifecycle.Observer;

import com.telrobex.platform.common.results.extensions.FileWrapper;

class FileChooserObserver implements Observer<FileWrapper> {

    final FileChooserClickListener listener;

    FileChooserObserver(FileChooserClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onChanged(FileWrapper file) {
        listener.webs.onFileChosen(file == null ? null : file.uri);
    }
}
