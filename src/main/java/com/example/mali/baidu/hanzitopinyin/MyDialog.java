package com.example.mali.baidu.hanzitopinyin;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * A dialog of the given theme whose content is the given view.
 */
public class MyDialog extends Dialog {

	public MyDialog(Context context, View layout, int theme) {
		super(context, theme);
		setContentView(layout);
	}
}
