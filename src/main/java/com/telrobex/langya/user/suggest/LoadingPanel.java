/*
 * Shows a loading dialog from app_panel_loading, with an optional text label given to the second
 * constructor.
 */
package com.telrobex.langya.user.suggest;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telrobex.platform.common.base.BaseActivity;
import com.telrobex.platform.utils.Panel;
import com.dalrerio.xggj.R;

public class LoadingPanel extends Panel {
	private String label;

	public LoadingPanel(@NonNull BaseActivity context) {
		super(context);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_panel_loading);

		// With no label the method returns here, so the layout's own label text stays and the
		// outside-touch setting below is not applied.
		if (TextUtils.isEmpty(label)) {
			return;
		}
		((TextView) findViewById(R.id.tv_label)).setText(label);

		setCanceledOnTouchOutside(false);
	}

	public LoadingPanel(@NonNull BaseActivity context, String label) {
		super(context);
		this.label = label;
	}
}
