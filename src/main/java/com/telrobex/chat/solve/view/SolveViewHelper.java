/*
 * Holds one static check, canSolve, which returns false whatever callback is passed.
 */
package com.telrobex.chat.solve.view;

public final class SolveViewHelper {

    public static boolean canSolve(OnlineActionCallback callback) {
        return false;
    }
}
