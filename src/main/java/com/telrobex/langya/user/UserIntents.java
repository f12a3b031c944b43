/*
 * Static factories for intents that open user screens, so callers need not name the activity
 * classes. Login and sign-in intents both take their target from getLoginActivityClass, which
 * UserFragment also uses, while the blank and hint factories return an Intent with no component
 * set.
 */
package com.telrobex.langya.user;

import android.content.Context;
import android.content.Intent;

import com.telrobex.langya.user.bind.BindIphoneActivity;
import com.telrobex.langya.user.bind.ExchangePhoneActivity;
import com.telrobex.langya.user.login.LoginActivity;
import com.telrobex.langya.user.messages.MessageActivity;
import com.telrobex.langya.user.profile.ProfileActivity;
import com.telrobex.langya.user.suggest.SuggestActivity;

public class UserIntents {

    public static Intent createBlankIntent(Context context) {
        return new Intent();
    }

    public static Intent createLoginIntent(Context context) {
        return new Intent(context, getLoginActivityClass());
    }

    public static Intent createBindPhoneIntent(Context context) {
        return new Intent(context, BindIphoneActivity.class);
    }

    public static Intent createExchangePhoneIntent(Context context) {
        return new Intent(context, ExchangePhoneActivity.class);
    }

    public static Intent createSignInIntent(Context context) {
        return new Intent(context, getLoginActivityClass());
    }

    public static Intent createMessageIntent(Context context) {
        return new Intent(context, MessageActivity.class);
    }

    /**
     * Delegates with a null hint.
     */
    public static Intent createHintlessIntent(Context context) {
        return createHintIntent(context, null);
    }

    public static Intent createHintIntent(Context context, String hint) {
        return new Intent();
    }

    public static Intent createProfileIntent(Context context) {
        return new Intent(context, ProfileActivity.class);
    }

    public static Intent createSuggestIntent(Context context) {
        return new Intent(context, SuggestActivity.class);
    }

    /**
     * The one place that names the login activity; changing it redirects createLoginIntent,
     * createSignInIntent and both login launches in UserFragment.
     */
    public static Class getLoginActivityClass() {
        return LoginActivity.class;
    }
}
