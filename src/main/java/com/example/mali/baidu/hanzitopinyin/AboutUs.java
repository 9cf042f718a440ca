/*
 * Shows the about_us layout; tests open it from the start screen and from the top buttons.
 */
package com.example.mali.baidu.hanzitopinyin;

import android.app.Activity;
import android.os.Bundle;

import com.example.mali.dizigui.R;

/**
 * Shows the app's about page.
 */
public class AboutUs extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_us);
	}
}
