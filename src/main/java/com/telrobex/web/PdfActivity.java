/*
 * Screen routed at /h5/pdf that shows the PDF named by the intent's url extra, with an optional
 * toolbar title. onCreate wires the views and the progress dialog, obtains a PdfCondition and then
 * passes the intent to handleIntent, which starts loadPdf. PdfCondition resolves the url to a
 * cached file on an io thread and delivers it through a Plot observed against this activity.
 * PDFView then renders the file, and the progress dialog closes on either load success or error.
 * The remaining overrides only wrap the base lifecycle and input calls with instrumentation.
 */
package com.telrobex.web;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.widget.Toolbar;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.telrobex.platform.architecture.ArchitectureUtil;
import com.telrobex.platform.architecture.Character;
import com.telrobex.platform.common.base.BaseActivity;
import com.telrobex.platform.utils.IntentParamUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.File;

@NBSInstrumented
@com.sankuai.waimai.router.annotation.RouterUri(path = "/h5/pdf")
public class PdfActivity extends BaseActivity {

    private PdfCondition condition;

    private Toolbar toolbar;

    private PDFView pdfView;

    private ProgressDialog progressDialog;

    /**
     * Needs progressDialog, condition and pdfView to be set first, so it may only run after
     * onCreate has created them. The file is kept under the app's external cache directory, so a
     * later visit to the same url skips the download. The dialog stays up from this call until
     * PDFView reports either load complete or an error.
     */
    private void loadPdf(String url) {
        progressDialog.show();
        condition.fetchPdf(url, getExternalCacheDir().getPath())
                .observeCharacter(this, new Character<File>() {
                    @Override
                    public void onValueReceived(File file) {
                        // Vertical scrolling starting at page 0, pages fitted to the view width
                        // with 5 units of spacing between them. No password is passed and
                        // annotations are not drawn.
                        pdfView.fromFile(file).enableSwipe(true)
                                .swipeHorizontal(false)
                                .enableDoubletap(true)
                                .defaultPage(0)
                                .onLoad(new OnLoadCompleteListener() {
                                    @Override
                                    public void loadComplete(int nbPages) {
                                        // Both this and the error listener close the dialog, so a
                                        // broken file does not leave the spinner showing.
                                        progressDialog.dismiss();
                                    }
                                })
                                .onError(new OnErrorListener() {
                                    @Override
                                    public void onError(Throwable t) {
                                        progressDialog.dismiss();
                                    }
                                })
                                .enableAnnotationRendering(false)
                                .password(null)
                                .enableAntialiasing(true)
                                .spacing(5)
                                .pageFitPolicy(FitPolicy.WIDTH)
                                .load();
                    }
                });
    }

    private void handleIntent(Intent intent) {
        // A missing or empty title leaves the toolbar's current title in place.
        String url = IntentParamUtils.getStringParam(intent, "url");
        String title = IntentParamUtils.getStringParam(intent, "title");
        if (!TextUtils.isEmpty(title)) {
            toolbar.setTitle(title);
        }
        loadPdf(url);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_activity_pdf);

        toolbar = (Toolbar) findViewById(R.id.view_tool);
        pdfView = (PDFView) findViewById(R.id.view_pdf);

        setupActionBarWithTool(toolbar);

        // Created before handleIntent, because loadPdf shows it immediately.
        progressDialog = new ProgressDialog(this, R.style.CustomDialog);

        condition = ArchitectureUtil.getActivityViewModel(this, PdfCondition.class);

        // Called last, so every field that loadPdf touches is already set.
        handleIntent(getIntent());
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Touch and key events are reported to instrumentation and then handled by the base class
        // unchanged.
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
