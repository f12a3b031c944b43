/*
 * The contract between the stock screens and the part of the app that owns login. It offers
 * synchronous state checks and ids, plus LiveData results for login prompts, the live user id and
 * a banner image, which callers observe rather than wait on.
 */
package stock;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;

import com.telrobex.platform.common.base.BaseFragment;

/**
 * The signed-in user as the stock screens see it, registered under "stock_user".
 */
public interface UserSession {

    boolean isLoggedIn();

    String getUserId();

    boolean isFullyLoggedIn();

    boolean isVip();

    /**
     * Opens the login screen; the value is whether the user signed in.
     */
    LiveData<Boolean> requestLogin(FragmentActivity context);

    void checkIndexTrialExpire(Context context);

    /**
     * True at once when signed in, else the login screen's result.
     */
    LiveData<Boolean> loginIfNeeded(FragmentActivity context);

    LiveData<String> getUserIdLive();

    String getStockUserId();

    LiveData<String> getBannerImage(BaseFragment baseFragment);
}
