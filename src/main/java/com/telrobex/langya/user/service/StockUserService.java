/*
 * Implements the stock module's UserSession as a singleton router service backed by LocalUser.
 * Most queries read LocalUser on each call. userIdLive is seeded in the constructor and then kept
 * current by a user observer. The login helpers launch the login activity for a result and expose
 * the outcome as LiveData, and the banner helper reports the image of the first loaded Jumper.
 */
package com.telrobex.langya.user.service;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.telrobex.langya.main.MainCondition;
import com.telrobex.langya.main.model.Jumper;
import com.telrobex.langya.user.UserIntents;
import com.telrobex.langya.user.model.User;
import com.telrobex.langya.user.profile.LocalUser;
import com.telrobex.platform.architecture.ArchitectureUtil;
import com.telrobex.platform.common.base.BaseFragment;
import com.telrobex.platform.common.results.ActivityResultRequester;
import com.telrobex.platform.common.results.RxResult;
import com.telrobex.platform.utils.ViewClickThrottle;
import com.telrobex.vip.help.VipHelper;
import com.sankuai.waimai.router.annotation.RouterService;

import java.util.List;

import stock.UserSession;
import io.reactivex.functions.Consumer;

@RouterService(interfaces = UserSession.class, singleton = true, key = "stock_user")
public class StockUserService implements UserSession {

  /**
   * 初始化值：-1为未登入状态
   */
  private MutableLiveData<String> userIdLive;

  /**
   * Created by the first allowed checkIndexTrialExpire call and reused by later ones.
   */
  VipHelper vipHelper;

  public StockUserService() {
    LocalUser localUser = LocalUser.getInstance();
    // Seeded from getUserTypeString, while later updates carry user.userId, or "-1" for a null
    // user.
    userIdLive = new MutableLiveData<>(localUser.getUserTypeString());
    localUser.observeUser(null, new Observer<User>() {
      @Override
      public void onChanged(User user) {
        // A null user maps to "-1", the logged-out value; TextUtils.equals tolerates null, and an
        // id equal to the current value posts nothing.
        String id = user != null ? user.userId : "-1";
        //避免重复发送相同的用户id
        if (!TextUtils.equals(id, userIdLive.getValue())) {
          userIdLive.postValue(id);
        }
      }
    });
  }

  @Override
  public boolean isLoggedIn() {
    return LocalUser.getInstance().isTokenValid();
  }

  @Override
  public String getUserId() {
    return LocalUser.getInstance().getUserTypeString();
  }

  @Override
  public boolean isFullyLoggedIn() {
    LocalUser user = LocalUser.getInstance();
    // Needs both a valid token and LocalUser's own logged-in flag; either one alone counts as not
    // fully logged in.
    return user.isTokenValid() && user.isLoggedIn();
  }

  @Override
  public boolean isVip() {
    return LocalUser.getInstance().isVip();
  }

  @Override
  public LiveData<Boolean> requestLogin(FragmentActivity context) {
    // Launches the login screen unconditionally; the returned LiveData has no value until the
    // result arrives, then holds whether it was OK.
    MutableLiveData<Boolean> liveData = new MutableLiveData<>();
    new ActivityResultRequester(context).startForResult(new Intent(context, UserIntents.getLoginActivityClass()), null)
        .subscribe(new Consumer<RxResult>() {
          @Override
          public void accept(RxResult rxResult) throws Exception {
            liveData.setValue(rxResult.isOK);
          }
        });
    return liveData;
  }

  @SuppressLint("CheckResult")
  @Override
  public void checkIndexTrialExpire(Context context) {
    // ViewClickThrottle throttles this check by key, so repeated calls within its limit are dropped.
    if (ViewClickThrottle.INSTANCE.isCallAllowed("StockUserService_checkIndexTrialExpire")) {
      if (vipHelper == null) {
        vipHelper = new VipHelper();
      }
      vipHelper.checkTrialExpire(context);
    }
  }

  @Override
  public LiveData<Boolean> loginIfNeeded(FragmentActivity context) {
    LocalUser localUser = LocalUser.getInstance();
    // Starts with the current token validity, so a logged-in caller reads true and no screen
    // opens; otherwise it holds false until the login result replaces it.
    MutableLiveData<Boolean> liveData = new MutableLiveData<>(localUser.isTokenValid());
    if (!localUser.isTokenValid()) {
      new ActivityResultRequester(context).startForResult(new Intent(context, UserIntents.getLoginActivityClass()), null)
          .subscribe(new Consumer<RxResult>() {
            @Override
            public void accept(RxResult rxResult) throws Exception {
              liveData.setValue(rxResult.isOK);
            }
          });
    }
    return liveData;
  }

  @Override
  public LiveData<String> getUserIdLive() {
    return userIdLive;
  }

  /**
   * Returns the same value as getUserId.
   */
  @Override
  public String getStockUserId() {
    return LocalUser.getInstance().getUserTypeString();
  }

  @Override
  public LiveData<String> getBannerImage(BaseFragment baseFragment) {
    MainCondition stockCondition = ArchitectureUtil.getFragmentViewModel(baseFragment, MainCondition.class);
    MutableLiveData<String> imageLiveData = new MutableLiveData<>();
    // Loads the "longtoumoxing" Jumper list and reports the first entry's image; an empty list
    // leaves the LiveData without a value.
    stockCondition.loadJumpers("longtoumoxing").observeCharacter(baseFragment, new com.telrobex.platform.architecture.Character<List<Jumper>>() {
      @Override
      public void onValueReceived(@NonNull List<Jumper> value) {
        if(value.isEmpty()){
          return;
        }
        imageLiveData.setValue(value.get(0).image);
      }
    });
    return imageLiveData;
  }
}
