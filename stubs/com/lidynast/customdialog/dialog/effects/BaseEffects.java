/*
 * Stand-in for the dialog-effects library of com.lidynast.customdialog, which no registry serves:
 * an effect that plays an android.animation AnimatorSet on a view.
 */
package com.lidynast.customdialog.dialog.effects;

import android.animation.AnimatorSet;
import android.view.View;

public abstract class BaseEffects {
	private long duration = 700;

	/** Adds the effect's animators on the view to the set. */
	protected abstract void setupAnimation(AnimatorSet set, View view);

	public void setDuration(long duration) {
		this.duration = duration;
	}

	public void start(View view) {
		AnimatorSet set = new AnimatorSet();
		setupAnimation(set, view);
		set.setDuration(duration);
		set.start();
	}
}
