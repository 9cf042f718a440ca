/*
 * Stand-in for the dialog-effects library of com.lidynast.customdialog, which no registry serves:
 * the effects this app plays when a dialog opens.
 */
package com.lidynast.customdialog.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import com.lidynast.customdialog.dialog.effects.BaseEffects;

public enum Effectstype {
	/** Turns in about the vertical axis from the left while fading in. */
	RotateLeft {
		@Override
		public BaseEffects getAnimator() {
			return new BaseEffects() {
				@Override
				protected void setupAnimation(AnimatorSet set, View view) {
					set.playTogether(ObjectAnimator.ofFloat(view, "rotationY", -90, 0),
							ObjectAnimator.ofFloat(view, "alpha", 0, 1));
				}
			};
		}
	},
	/** Slides down from above while fading in. */
	Slidetop {
		@Override
		public BaseEffects getAnimator() {
			return new BaseEffects() {
				@Override
				protected void setupAnimation(AnimatorSet set, View view) {
					set.playTogether(ObjectAnimator.ofFloat(view, "translationY", -300, 0),
							ObjectAnimator.ofFloat(view, "alpha", 0, 1));
				}
			};
		}
	};

	/** A new effect of this type, ready to start. */
	public abstract BaseEffects getAnimator();
}
