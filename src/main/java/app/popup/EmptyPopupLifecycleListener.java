/*
 * Implements all six popup lifecycle callbacks with empty bodies, and onBackPressed returns false.
 * Extending it lets a listener override only the events it needs.
 */
package app.popup;

import com.lxj.xpopup.core.BasePopupView;

public class EmptyPopupLifecycleListener implements PopupLifecycleListener {
    @Override
    public void onCreated(BasePopupView popup) {

    }

    @Override
    public void onShowPrepare(BasePopupView popup) {

    }

    @Override
    public void onShow(BasePopupView popup) {

    }

    @Override
    public boolean onBackPressed(BasePopupView popup) {
        return false;
    }

    @Override
    public void onDismiss(BasePopupView popup) {

    }

    @Override
    public void onDrag(BasePopupView popup) {

    }
}
