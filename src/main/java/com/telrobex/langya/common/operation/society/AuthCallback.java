/*
 * Callback for the outcome of a platform authorization request.
 */
package com.telrobex.langya.common.operation.society;

import java.util.Map;

public interface AuthCallback {
    void onAuthSuccess(int platform, Map<String, String> authData);
    void onAuthFailed(int platform);
}
