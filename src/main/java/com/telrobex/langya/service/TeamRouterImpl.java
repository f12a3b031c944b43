/*
 * Puts the team id in as the roomId query value of a relative path, joins that path to the web
 * base URL with Webs, and opens the result through Router.
 */
package com.telrobex.langya.service;

import android.app.Activity;

import com.telrobex.platform.common.Router;
import com.telrobex.web.Webs;

/**
 * Opens an advisory team's page ("service_team_service_router"): the live room's service-team
 * H5 page for the team's room.
 */
public class TeamRouterImpl implements com.telrobex.chat.TeamRouter {

    @Override
    public void openTeam(Activity activity, String teamId) {
        Router.openUrl(activity, Webs.concatBaseUrl(String.format("/ldx/live-room/service-team?roomId=%s", teamId)));
    }
}
