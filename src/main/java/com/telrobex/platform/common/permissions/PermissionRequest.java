/*
 * Collects names in order, duplicates included, and hands them out as a new array for
 * PermissionRequester.request.
 */
package com.telrobex.platform.common.permissions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The permissions one request asks for together.
 */
public class PermissionRequest {

    private final List<String> permissions = new ArrayList<>();

    public PermissionRequest addPermissions(String... names) {
        permissions.addAll(Arrays.asList(names));
        return this;
    }

    /**
     * Replaces the current names rather than appending to them.
     */
    public void setPermissions(String[] names) {
        permissions.clear();
        addPermissions(names);
    }

    public String[] getPermissions() {
        return permissions.toArray(new String[0]);
    }
}
