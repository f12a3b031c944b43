/*
 * Has no members; the private constructor stops instantiation.
 */
package com.telrobex.media;

public final class MediaUtils {

    private MediaUtils() {
    }
}
