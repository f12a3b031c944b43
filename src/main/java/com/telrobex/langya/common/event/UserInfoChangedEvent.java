package com.telrobex.langya.common.event;

/**
 * Posted when the user's profile has changed on the server and should be loaded again.
 */
public class UserInfoChangedEvent {
}
