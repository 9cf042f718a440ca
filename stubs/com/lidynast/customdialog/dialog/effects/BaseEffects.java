/*
 * Stand-in for the dialog-effects library of com.lidynast.customdialog, which no registry serves:
 * an effect that moves one property of a view from a start value to 0 while fading the view in,
 * with android.animation.
 */
package com.lidynast.customdialog.dialog.effects;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class BaseEffects {
	private final String property;
	private final float from;
	private long duration = 700;

	public BaseEffects(String property, float from) {
		this.property = property;
		this.from = from;
	}

	public void setDuration(long duration) {
		this.duration = duration;
	}

	public void start(View view) {
		AnimatorSet set = new AnimatorSet();
		set.playTogether(ObjectAnimator.ofFloat(view, property, from, 0), ObjectAnimator.ofFloat(view, "alpha", 0, 1));
		set.setDuration(duration);
		set.start();
	}
}
