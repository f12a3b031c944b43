/*
 * Reports the information module's login check as whether LocalUser holds a valid token.
 */
package com.telrobex.langya.user.service;

import com.telrobex.information.find.Checker;
import com.telrobex.langya.user.profile.LocalUser;
import com.sankuai.waimai.router.annotation.RouterService;

@RouterService(interfaces = Checker.class, key = "information_user_login")
public class InformationLoginService implements Checker {

  @Override
  public boolean check() {
    return LocalUser.getInstance().isTokenValid();
  }
}
