/*
 * Declares no members, so implementing it adds no methods or behavior.
 */
package com.telrobex.langya.user.repository;

public interface UserApiMarker {
}
