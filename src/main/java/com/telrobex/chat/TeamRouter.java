/*
 * Contract for opening an advisory team's page for a given team id, started from the given
 * activity.
 */
package com.telrobex.chat;

import android.app.Activity;

/**
 * 打开投顾团队页（服务 service_team_service_router）。
 */
public interface TeamRouter {
    void openTeam(Activity activity, String teamId);
}
