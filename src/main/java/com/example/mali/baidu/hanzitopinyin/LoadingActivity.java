/*
 * Plays the loading animation on loadingImageView, then posts one delayed Runnable that starts
 * XinJing and finishes this activity, so back does not return to the loader.
 */
package com.example.mali.baidu.hanzitopinyin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.AnimationUtils;

import com.example.mali.dizigui.R;

/**
 * Shows the loading animation, then opens XinJing, which reads the chapter StartActivity stored,
 * and finishes.
 */
public class LoadingActivity extends Activity {
	/**
	 * StartActivityTest idles the main looper by this constant, so its tests follow any change to
	 * the delay.
	 */
	static final long LOADING_MILLIS = 1000;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.customprogressdialog);
		findViewById(R.id.loadingImageView).startAnimation(AnimationUtils.loadAnimation(this, R.anim.loading));
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				startActivity(new Intent(LoadingActivity.this, XinJing.class));
				finish();
			}
		}, LOADING_MILLIS);
	}
}
