/*
 * Declares callbacks for a popup's creation, show preparation, showing, back press, dismissal and
 * dragging; only onBackPressed returns a value, a boolean.
 */
package app.popup;

import com.lxj.xpopup.core.BasePopupView;

public interface PopupLifecycleListener {
    void onCreated(BasePopupView popup);
    void onShowPrepare(BasePopupView popup);
    void onShow(BasePopupView popup);
    boolean onBackPressed(BasePopupView popup);
    void onDismiss(BasePopupView popup);
    void onDrag(BasePopupView popup);
}
