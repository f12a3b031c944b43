/*
 * Answers the chat module's SolveSource queries from LocalUser and NightModeSettings, registered
 * under "chatroom_user"; the count is the user type and the subtitle the user's city.
 */
package com.telrobex.langya.user.service;

import com.telrobex.chat.model.SolveSource;
import com.telrobex.langya.user.profile.LocalUser;
import com.telrobex.langya.user.setting.NightModeSettings;
import com.sankuai.waimai.router.annotation.RouterService;

@RouterService(interfaces = SolveSource.class, key = "chatroom_user")
public class ChatRoomUserService implements SolveSource {

  @Override
  public boolean isEnabled() {
    return LocalUser.getInstance().isTokenValid();
  }

  @Override
  public boolean isVisible() {
    return NightModeSettings.getInstance().isNightMode();
  }

  @Override
  public int getCount() {
    // 用户类型
    return LocalUser.getInstance().getUserType();
  }

  @Override
  public String getTitle() {
    return LocalUser.getInstance().getIdentifierWithFallback();
  }

  @Override
  public String getSubtitle() {
    // 当前市区
    return LocalUser.getInstance().getCity();
  }

  @Override
  public boolean isSupported(int userRole) {
    // Only roles 2, 3 and 7 are supported; every other value returns false.
    return userRole == 2 || userRole == 3 || userRole == 7;
  }
}
