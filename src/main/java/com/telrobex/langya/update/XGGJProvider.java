/*
 * Empty FileProvider subclass; all content-sharing behavior is inherited from FileProvider.
 */
package com.telrobex.langya.update;

import androidx.core.content.FileProvider;

public class XGGJProvider extends FileProvider {
}
