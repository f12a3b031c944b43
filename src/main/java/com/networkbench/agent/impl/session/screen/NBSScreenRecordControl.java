/*
 * Keeps one shared registry of what to hide in screen recordings and turns it into screen
 * rectangles to mask. Callers register views (held weakly), raw rects, view ids, tags, classes and
 * page names, and JSON config adds more tags and page names. getIgnoreViewsRectFromRoot walks a
 * view tree depth-first and decides for each view whether to mask it whole, mask only its text,
 * mask it as a web view with a stable id, or descend into its children. getIgnoredRects adds the
 * explicitly registered views and rects, and the start, pause, resume and stop calls go to
 * NBSBitmapBeansControl's bitmap beans.
 */
package com.networkbench.agent.impl.session.screen;

import android.app.Activity;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.InputType;
import android.text.Layout;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.networkbench.R;
import com.networkbench.agent.impl.floatbtnmanager.CurrentActivityTracker;
import com.networkbench.agent.impl.fragmentadapt.FragmentScreenTracker;
import com.networkbench.agent.impl.util.Logger;
import com.networkbench.agent.impl.util.StringUtils2;
import com.networkbench.agent.impl.util.StringUtils;
import com.networkbench.com.google.gson.Gson;
import com.networkbench.com.google.gson.JsonArray;
import com.networkbench.com.google.gson.JsonElement;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

public class NBSScreenRecordControl implements ScreenRecordInterface {

    private static final String TAG = "NBSAgent.NBSScreenRecordControl";

    /**
     * Weak references let a registered view be collected. A cleared reference is skipped when
     * read, but it stays in the list.
     */
    private List<WeakReference<View>> views = new CopyOnWriteArrayList<>();
    /**
     * Matched against View.getId(). maskViewById rejects ids of zero or less, so a view whose id
     * was never set (View.NO_ID, -1) is never added through it.
     */
    private Set<Integer> ignoreViewsIds = new CopyOnWriteArraySet<>();
    /**
     * Matched against the view's keyed tag R.string.view_attached_id, not its plain getTag()
     * value, together with ignoreConfigViewsTags.
     */
    private Set<String> ignoreViewsTags = new CopyOnWriteArraySet<>();
    /**
     * Replaced as a whole by each successful call to maskConfigureViewIdList.
     */
    private Set<String> ignoreConfigViewsTags = new CopyOnWriteArraySet<>();
    /**
     * Used three ways: to mask matching views whole, to mask matching fragments through
     * FragmentScreenTracker, and to flag the current activity in isActivityInIgnore.
     */
    private Set<Class<?>> ignoreClasses = new CopyOnWriteArraySet<>();
    /**
     * Filled once in the constructor, and nothing shown adds to it after that.
     */
    private Set<Class<?>> ignoreWebViewClasses = new CopyOnWriteArraySet<>();
    /**
     * Holds at most 100 names, because maskPageByName adds only while the size is below 100.
     */
    private Set<String> ignorePagesName = new CopyOnWriteArraySet<>();
    private Set<String> ignoreConfigPageName = new CopyOnWriteArraySet<>();
    /**
     * All three flags are set together by maskConfiguredView. Input masking both adds EditText to
     * the forced classes and forces masking of any EditText that getIgnoreViewRect reaches.
     */
    private boolean maskInputEnabled = false;
    private boolean maskTextEnabled = false;
    private boolean maskImageEnabled = false;

    private List<Rect> rects = new CopyOnWriteArrayList<>();

    /**
     * Holder idiom: the single instance is built when getInstance first touches this class, and
     * JVM class initialization makes that happen once.
     */
    private static class NBSScreenRecordHolder {
        public static NBSScreenRecordControl resource = new NBSScreenRecordControl();
    }


    /**
     * The platform WebView is always added. The other two classes are looked up by name and added
     * only when loadClass finds them at runtime.
     */
    private void defaultWebviewIgnore() {
        ignoreWebViewClasses.add(WebView.class);
        Class<?> clazz1 = StringUtils2.loadClass("com.tencent.smtt.sdk.WebView");
        if (clazz1 != null) {
            ignoreWebViewClasses.add(clazz1);
        }
        Class<?> clazz2 = StringUtils2.loadClass("com.uc.webview.export.WebView");
        if (clazz2 != null) {
            ignoreWebViewClasses.add(clazz2);
        }
    }

    private NBSScreenRecordControl() {
        defaultWebviewIgnore();
    }

    public static NBSScreenRecordControl getInstance() {
        return NBSScreenRecordHolder.resource;
    }

    @Override
    public void pauseScreenRecord() {
        NBSBitmapBeansControl.getInstance().getBitmapBeans().pauseVideo();
    }

    @Override
    public void resumeScreenRecord() {
        NBSBitmapBeansControl.getInstance().getBitmapBeans().resumeVideo();
    }

    @Override
    public void startScreenRecord() {
        NBSBitmapBeansControl.getInstance().getBitmapBeans().startVideo();
    }

    /**
     * Public entry point for the tree walk. A null root gives an empty list.
     */
    public ArrayList<NBSMaskViewRect> getIgnoreViewsRectFromRoot(View v) {
        return getIgnoreRectFromRoot(v);
    }

    /**
     * Combines two sources: the visible rect of each live registered view, labelled with its class
     * name, and each raw rect unchanged with an empty class name. Both get type OTHERS. A view
     * whose referent is gone or whose visible rect is null adds nothing.
     */
    public ArrayList<NBSMaskViewRect> getIgnoredRects() {
        List<WeakReference<View>> tmpIgnoredViews = views;
        List<Rect> tmpRects = rects;
        ArrayList<NBSMaskViewRect> rectArrayList = new ArrayList<>();

        if (tmpIgnoredViews.size() > 0) {

            for (int i = 0; i < tmpIgnoredViews.size(); i++) {
                View v = tmpIgnoredViews.get(i).get();
                if (v == null) {
                    continue;
                } else {
                    Rect rect = NBSViewHelper.getVisibleRect(v);
                    if (rect == null) {
                        continue;
                    }
                    rectArrayList.add(new NBSMaskViewRect(rect, NBSMaskViewType.OTHERS, v.getClass().getName()));
                }
            }
        }
        if (tmpRects.size() > 0) {
            for (int i = 0; i < tmpRects.size(); i++) {
                NBSMaskViewRect rect1 = new NBSMaskViewRect(tmpRects.get(i), NBSMaskViewType.OTHERS, "");
                rectArrayList.add(rect1);
                Logger.error(TAG, "NBSScreenRecordTimer  getIgnoredViews  rects add  : " + rect1);
            }
        }
        return rectArrayList;
    }

    @Override
    public void maskSensitiveRegion(float x, float y) {

    }

    @Override
    public void maskSensitiveRegion(Rect rect) {
        // Rect.equals compares coordinates, so a second rect with the same four edges is treated
        // as a duplicate and not added.
        if (rects.contains(rect)) {
            return;
        }
        rects.add(rect);
        Logger.error(TAG, "NBSScreenRecordTimer maskSensitiveRegion Rect : " + rects.size());
    }

    /**
     * Builds a mask of the whole width by height area starting at (0,0), typed ACTIVITY. It is
     * labelled with the tracked activity's class name, or with an empty string when no live
     * activity is tracked.
     */
    public NBSMaskViewRect getCurrentActivityMaskRect(int width, int height) {

        String activityClassName = "";
        WeakReference<Activity> ref = CurrentActivityTracker.getInstance().getCurrentActivityRef();
        if (ref != null && ref.get() != null) {
            activityClassName = ref.get().getClass().getName();
        }

        NBSMaskViewRect rect = new NBSMaskViewRect(new Rect(0, 0, width, height), NBSMaskViewType.ACTIVITY, activityClassName);
        Logger.error(TAG, "activity ignore rects add  : " + rect);
        return rect;
    }


    /**
     * Joins all ignored page names, from both the API and config, into one string with each name
     * followed by ";". For example {"A","B"} gives "A;B;" or "B;A;", since HashSet order is
     * unspecified. FragmentScreenTracker turns that string and ignoreClasses into the rects.
     */
    public List<NBSMaskViewRect> getIgnoreFragmentRect() {

        StringBuffer sb = new StringBuffer();
        for (String str : getAllIgnorePageName()) {
            sb.append(str).append(";");
        }
        Logger.debug(TAG, "getIgnoreFragmentRect fragmentNames: " + sb.toString());
        return FragmentScreenTracker.INSTANCE.collectMaskRects(sb.toString(), ignoreClasses);
    }


    @Override
    public void maskSensitiveRegion(View view) {

        // Duplicates are found by equals on live referents only. A view already present returns
        // without a second entry, so each live view appears at most once.
        for (WeakReference<View> ref : views) {
            if (ref.get() != null) {
                if (ref.get().equals(view)) {
                    Logger.error(TAG, "NBSScreenRecordTimer  maskSensitiveRegion error ");
                    return;
                }
            }
        }
        views.add(new WeakReference<View>(view));
        Logger.debug(TAG, "NBSScreenRecordTimer maskSensitiveRegion views : " + views.size());
    }

    @Override
    public void unmaskSensitiveRegion(float x, float y) {

    }

    @Override
    public void unMaskSensitiveRegion(View view) {

        // CopyOnWriteArrayList iterates over a snapshot, so removing the matching reference inside
        // the loop does not throw. Every live reference equal to the view is removed.
        for (WeakReference<View> ref : views) {
            if (ref.get() != null) {
                if (ref.get().equals(view)) {
                    views.remove(ref);
                    Logger.debug(TAG, "NBSScreenRecordTimer unMaskSensitiveRegion views : " + views.size());
                }
            }
        }

    }

    @Override
    public void unMaskSensitiveRegion(Rect rect) {
        // Removal goes by Rect.equals, so any rect with the same edges is removed, not only the
        // instance that was added.
        rects.remove(rect);
    }

    @Override
    public void stopScreenRecord() {
        NBSBitmapBeansControl.getInstance().getBitmapBeans().stopVideo();
    }

    public void maskViewById(int id) {
        if (id <= 0) {
            return;
        }

        // Set semantics make a repeated add a no-op.
        ignoreViewsIds.add(id);
    }

    public void unMaskViewById(int id) {
        if (id <= 0) {
            return;
        }

        ignoreViewsIds.remove(id);
    }


    public void maskViewByTag(String tag) {
        if (StringUtils.isEmpty(tag)) {
            return;
        }

        // Tags are compared with String equality against the view's keyed tag.
        ignoreViewsTags.add(tag);
    }


    public void unMaskViewByTag(String tag) {
        if (StringUtils.isEmpty(tag)) {
            return;
        }

        ignoreViewsTags.remove(tag);
    }

    public void maskViewByClass(Class clazz) {
        if (clazz == null) {
            return;
        }
        Logger.debug(TAG, "maskViewByClass className:" + clazz.getName());
        // Matching uses isInstance, so subclasses of the class are masked too.
        ignoreClasses.add(clazz);
    }


    public void unMaskViewByClass(Class clazz) {

        if (clazz == null) {
            return;
        }

        Logger.debug(TAG, "unMaskViewByClass className:" + clazz.getName());
        ignoreClasses.remove(clazz);
    }


    public void maskPageByName(String name) {
        if (StringUtils.isEmpty(name)) {
            return;
        }

        Logger.debug(TAG, "maskPageByName:" + name);
        // Once 100 names are held, further new names are dropped silently, with only the debug log
        // above.
        if (ignorePagesName.size() < 100) {
            ignorePagesName.add(name);
        }

    }

    public void unMaskPageByName(String name) {
        if (StringUtils.isEmpty(name)) {
            return;
        }

        Logger.debug(TAG, "unMaskPageByName:" + name);
        ignorePagesName.remove(name);

    }

    /**
     * Each call overwrites all three flags, so passing false turns off a mode set earlier.
     */
    public void maskConfiguredView(boolean maskInputEnabled, boolean maskTextEnabled, boolean maskImageEnabled) {
        this.maskInputEnabled = maskInputEnabled;
        this.maskTextEnabled = maskTextEnabled;
        this.maskImageEnabled = maskImageEnabled;
        Logger.debug(TAG, "maskConfiguredView maskInputEnabled:" + maskInputEnabled + ", maskTextEnabled:" + maskTextEnabled + ", maskImageEnabled:" + maskImageEnabled);
    }

    private ArrayList<NBSMaskViewRect> getIgnoreRectFromRoot(View v) {
        ArrayList<NBSMaskViewRect> rectList = new ArrayList<>();

        if (v == null) {
            return rectList;
        }

        // An invisible view, or one with no on-screen area, ends the walk for its whole subtree,
        // and none of its children are examined.
        if (v.getVisibility() != View.VISIBLE || !v.getGlobalVisibleRect(new Rect())) {
            Logger.debug(TAG, "view is not visible, skip");
            return rectList;
        }

        NBSMaskViewRect r = null;

        // The registered classes are copied so that adding EditText for input masking never
        // changes ignoreClasses itself.
        Set<Class<?>> classList = new HashSet<>();
        classList.addAll(ignoreClasses);


        if (maskInputEnabled) {
            classList.add(EditText.class);
        }

        // The first matching class masks the view as a whole with force on and returns, so its
        // children are never visited.
        for (Class clz : classList) {
            if (clz.isInstance(v)) {
                r = getIgnoreViewRect(v, true, NBSMaskViewType.OTHERS);
                if (r != null) {
                    rectList.add(r);
                }
                return rectList;
            }
        }


        // A web-view match only breaks out of this loop. The view still goes on to the id/tag
        // check and then to the leaf or child branch below.
        for (Class clazz : ignoreWebViewClasses) {
            if (clazz.isInstance(v)) {
                r = getIgnoreViewRect(v, true, NBSMaskViewType.WEB_VIEW);
                if (r != null) {
                    rectList.add(r);
                }
                break;
            }
        }

        // a view ignored by id or tag is masked as a whole, without descending into children
        if (ignoreViewsIds.contains(v.getId()) || getAllIgnoreViewsTags().contains(v.getTag(R.string.view_attached_id))) {
            // An id or tag match is forced to mask, whatever the view's type.
            r = getIgnoreViewRect(v, true, NBSMaskViewType.OTHERS);
            if (r != null) {
                rectList.add(r);
            }
            return rectList;
        }

        // Leaves are tested without force, so only the text, image, password and input rules in
        // getIgnoreViewRect can mask them. A ViewGroup adds only what its children produce.
        if (!(v instanceof ViewGroup)) {
            r = getIgnoreViewRect(v, false, NBSMaskViewType.OTHERS);
            if (r != null) {
                rectList.add(r);
            }
            return rectList;
        } else {
            ViewGroup vg = (ViewGroup) v;
            for (int i = 0; i < vg.getChildCount(); i++) {
                rectList.addAll(getIgnoreRectFromRoot(vg.getChildAt(i)));
            }
        }

        return rectList;

    }

    private Set<String> getAllIgnoreViewsTags() {

        Set<String> tags = new HashSet<>();
        tags.addAll(ignoreViewsTags);
        tags.addAll(ignoreConfigViewsTags);
        return tags;
    }

    private Set<String> getAllIgnorePageName() {
        Set<String> pagesName = new HashSet<>();
        pagesName.addAll(ignorePagesName);
        pagesName.addAll(ignoreConfigPageName);
        return pagesName;
    }

    /**
     * Rules are checked in order. Text masking returns at once for non-EditText TextViews. Images
     * get type IMAGE. EditTexts are masked for password input types or when input masking is on.
     * force overrides all of these, and otherwise null means "do not mask".
     */
    private NBSMaskViewRect getIgnoreViewRect(View v, boolean force, NBSMaskViewType viewType) {
        NBSMaskViewRect r = null;
        boolean shouldProcess = false;
        if (v == null) {
            return null;
        }

        // This returns before force is looked at, so a forced TextView still gets the text-area
        // rect from calcTextViewRect, or null for empty text.
        if (maskTextEnabled && v instanceof TextView && !(v instanceof EditText)) {
            return calcTextViewRect(v);// 只处理TextView
        }

        if (maskImageEnabled && (v instanceof ImageView || v instanceof ImageButton)) {
            shouldProcess = true;
            viewType = NBSMaskViewType.IMAGE;
        }

        if (v instanceof EditText) {
            EditText editText = (EditText) v;
            Logger.debug(TAG, "inputType:" + editText.getInputType());
            // Input-type bits are tested with AND. For example TYPE_CLASS_TEXT |
            // TYPE_TEXT_VARIATION_PASSWORD is 0x81, and 0x81 & 0x80 = 0x80 > 0, so the field is
            // masked.
            if ((editText.getInputType() & InputType.TYPE_NUMBER_VARIATION_PASSWORD) > 0 || (editText.getInputType() & InputType.TYPE_TEXT_VARIATION_PASSWORD) > 0 || (editText.getInputType() & InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) > 0 || (editText.getInputType() & InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD) > 0) {
                Logger.debug(TAG, "find password inputType");
                shouldProcess = true;
            }
            if (maskInputEnabled) {
                shouldProcess = true;
            }

        }

        if (force) {
            shouldProcess = true;
        }

        if (!shouldProcess) {
            return null;
        }

        // A view with no visible rect yields null even when forced.
        Rect tmpRect = NBSViewHelper.getVisibleRect(v);
        if (tmpRect == null) {
            return null;
        }

        r = new NBSMaskViewRect(tmpRect, viewType, v.getClass().getName());
        // A web view gets an id kept on its keyed tag R.string.webview_uuid_tag. The first call
        // stores a new random UUID there, and later calls reuse it, so the same view keeps the
        // same id across captures.
        if (viewType == NBSMaskViewType.WEB_VIEW) {
            Object tag = v.getTag(R.string.webview_uuid_tag);
            if (tag != null && tag instanceof String) {
                r.setViewId((String) tag);
            } else {
                UUID uuid = new UUID(StringUtils2.getRandom().nextLong(), StringUtils2.getRandom().nextLong());
                String uuidString = uuid.toString();
                v.setTag(R.string.webview_uuid_tag, uuidString);
                r.setViewId(uuidString);
            }
        }
        return r;

    }

    /**
     * A TextView not yet laid out reports 0 lines here, which counts as not single-line.
     */
    private boolean isSingleLine(TextView textView) {
        return textView.getLineCount() == 1;
    }

    private Rect getTextContextPositon(View v) {

        if (v == null || !(v instanceof TextView)) {
            return null;
        }

        final TextView textView = (TextView) v;

        final Layout layout = textView.getLayout();
        if (layout == null) {
            return null;
        }
        final Rect bounds = new Rect();
        int lineForTop = layout.getLineForOffset(0);

        layout.getLineBounds(lineForTop, bounds);
        int yaixsTop = bounds.top;
        float xAxisLeft = layout.getPrimaryHorizontal(0);
        Logger.debug(TAG, "yAxisTop: " + yaixsTop + ", xAxisLeft:" + xAxisLeft);


        int startXPosition = (int) layout.getPrimaryHorizontal(0);
        int endXPosition = (int) layout.getSecondaryHorizontal(textView.length());


        String content = "";

        if (textView.getText() != null && textView.getText().length() != 0) {
            content = textView.getText().toString();
        } else if (textView.getHint() != null && textView.getHint().length() > 0) {
            content = textView.getHint().toString();
            Logger.debug(TAG, "hint is:" + content);
        }


        Logger.debug(TAG, "text is:" + content);

        Paint paint = textView.getPaint();
        paint.setTextSize(textView.getTextSize());
        int textWidth = endXPosition - startXPosition;

        if (!isSingleLine(textView)) {
            textWidth = textView.getWidth() - textView.getPaddingRight() - textView.getPaddingLeft();
        }

        Logger.debug(TAG, "get textSize:" + textView.getTextSize());

        Rect textBound = new Rect();
        paint.getTextBounds(content.toString(), 0, content.length(), textBound);

        int height0 = layout.getHeight();

        int startPadding = textView.getPaddingStart();
        Logger.debug(TAG, "startPadding:" + startPadding + ", topPadding:" + textView.getPaddingTop() + ", totalpadding:" + textView.getTotalPaddingTop());
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float height1 = fontMetrics.descent - fontMetrics.ascent;
        float height2 = fontMetrics.bottom - fontMetrics.top + fontMetrics.leading;
        Logger.debug(TAG, "height0:" + height0 + ", height1:" + height1 + ", heighit2:" + height2);

        Rect globalRect = new Rect();
        v.getGlobalVisibleRect(globalRect);
        int globalPos[] = new int[2];
        v.getLocationOnScreen(globalPos);

        Rect finalResult = new Rect((int) (startPadding + layout.getPrimaryHorizontal(0)), (int) (yaixsTop + textView.getTotalPaddingTop() + fontMetrics.leading), (int) (startPadding + layout.getPrimaryHorizontal(0) + textWidth), (int) (yaixsTop + textView.getTotalPaddingTop() + fontMetrics.leading + height0));

        Logger.debug(TAG, "finalResult:" + finalResult.toString() + ", content:" + content + ", " + finalResult.left + ", " + finalResult.top + ", " + finalResult.right + ", " + finalResult.bottom + ", " + finalResult.width() + ", " + finalResult.height() + ", textWidth:" + textWidth + ", measureWidth:" + textView.getMeasuredWidth() + ", textBound.wdith:" + textBound.width());
        finalResult.offset(globalRect.left, globalRect.top);

        int height = globalRect.height();
        if (height < v.getHeight()) {
            if (globalPos[1] < globalRect.top) {
                finalResult.top = globalRect.top;
                finalResult.bottom = globalRect.bottom - v.getPaddingBottom();
            } else {
                finalResult.top = globalRect.top + v.getPaddingTop();
                finalResult.bottom = globalRect.bottom;
            }
        }

        int width = globalRect.width();
        if (width < v.getWidth()) {
            if (globalPos[0] < globalRect.left) {
                finalResult.left = globalRect.left;
                finalResult.right = globalRect.right - v.getPaddingRight();
            } else {
                finalResult.left = globalRect.left + v.getPaddingLeft();
                finalResult.right = globalRect.right;
            }
        }

        return finalResult;

    }


    /**
     * Returns the visible rect shrunk by the padding so the mask covers the text area. It returns
     * null when both text and hint are empty or when the view has no visible rect. A hint alone is
     * enough to be masked.
     */
    private NBSMaskViewRect calcTextViewRect(View v) {
        if (v instanceof TextView) {
            TextView textView = (TextView) v;
            if (textView.getText() == null || textView.getText().length() == 0) {
                if (textView.getHint() == null || textView.getHint().length() == 0) {
                    return null;
                }
            }
            Logger.debug(TAG, "text content is:" + textView.getText() + ", hint is:" + textView.getHint());
            Rect rect = NBSViewHelper.getVisibleRect(v);
            if (rect != null) {
                int paddingTop = v.getPaddingTop();
                int paddingBottom = v.getPaddingBottom();
                int paddingLeft = v.getPaddingLeft();
                int paddingRight = v.getPaddingRight();
                int[] globalPos = new int[2];
                v.getLocationOnScreen(globalPos);


                // a clipped side keeps no padding
                if (rect.height() < v.getHeight()) {

                    // For example, a 100 px tall view at screen y = -20 has a visible top of 0 and
                    // a visible height of 80. Since -20 < 0 the top is clipped, so paddingTop is
                    // dropped and paddingBottom is kept.
                    if (globalPos[1] < rect.top) {
                        paddingTop = 0;
                    } else {
                        paddingBottom = 0;
                    }


                }


                // The same rule applies sideways: if the view starts left of its visible rect, the
                // left side is the clipped one and loses its padding; otherwise the right side
                // does.
                if (rect.width() < v.getWidth()) {
                    if (globalPos[0] < rect.left) {
                        paddingLeft = 0;
                    } else {
                        paddingRight = 0;
                    }
                }


                // For example, a visible rect of (0,0,200,50) with 10 px padding on every side and
                // no clipping gives (10,10,190,40).
                Rect finalResult = new Rect(rect.left + paddingLeft, rect.top + paddingTop, rect.right - paddingRight, rect.bottom - paddingBottom);
                return new NBSMaskViewRect(finalResult, NBSMaskViewType.OTHERS, v.getClass().getName());
            }
        }

        return null;
    }

    /**
     * Expects a JSON array of strings. The old names are cleared only after parsing succeeds, so
     * text that fails to parse keeps the previous config. An error while reading the elements is
     * caught and logged, leaving only the names added before it.
     */
    public void maskConfigurePageName(String jsonPageName) {

        if (StringUtils.isEmpty(jsonPageName)) {
            return;
        }

        try {
            JsonArray array = new Gson().fromJson(jsonPageName, JsonArray.class);

            ignoreConfigPageName.clear();
            for (JsonElement jsonElement : array) {
                Logger.debug(TAG, "ignore page name:" + jsonElement.getAsString());
                ignoreConfigPageName.add(jsonElement.getAsString());
            }

        } catch (Throwable e) {
            Logger.error(TAG, "error parse maskPageBlacklist", e);
        }

    }


    /**
     * Works like maskConfigurePageName, but the entries fill ignoreConfigViewsTags and are matched
     * against the views' keyed tags, not their numeric ids.
     */
    public void maskConfigureViewIdList(String jsonViewTagName) {
        if (StringUtils.isEmpty(jsonViewTagName)) {
            return;
        }

        try {
            JsonArray array = new Gson().fromJson(jsonViewTagName, JsonArray.class);

            ignoreConfigViewsTags.clear();
            for (JsonElement jsonElement : array) {
                Logger.debug(TAG, "ignore view tag name:" + jsonElement.getAsString());
                ignoreConfigViewsTags.add(jsonElement.getAsString());
            }

        } catch (Throwable e) {
            Logger.error(TAG, "error parse maskConfigureViewIdList", e);
        }

    }

    /**
     * The current activity is ignored when its exact class name is among the API or config page
     * names, or when it is an instance of any registered class. If no live activity is tracked,
     * the result is false.
     */
    public boolean isActivityInIgnore() {
        WeakReference<Activity> ref = CurrentActivityTracker.getInstance().getCurrentActivityRef();
        if (ref != null) {
            if (ref.get() != null) {
                if (getAllIgnorePageName().contains(ref.get().getClass().getName())) {
                    Logger.debug(TAG, "find activity to ignore:" + ref.get().getClass().getName());
                    return true;
                }

                for (Class<?> classIngNore : ignoreClasses) {
                    if (classIngNore.isInstance(ref.get())) {
                        return true;
                    }
                }

            }
        }
        return false;
    }
}
