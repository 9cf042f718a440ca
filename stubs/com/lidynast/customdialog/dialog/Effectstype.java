/*
 * Stand-in for the dialog-effects library of com.lidynast.customdialog, which no registry serves:
 * the effects this app plays when a dialog opens.
 */
package com.lidynast.customdialog.dialog;

import com.lidynast.customdialog.dialog.effects.BaseEffects;

public enum Effectstype {
	/** Turns in about the vertical axis from the left while fading in. */
	RotateLeft("rotationY", -90),
	/** Slides down from above while fading in. */
	Slidetop("translationY", -300);

	private final String property;
	private final float from;

	Effectstype(String property, float from) {
		this.property = property;
		this.from = from;
	}

	/** A new effect of this type, ready to start. */
	public BaseEffects getAnimator() {
		return new BaseEffects(property, from);
	}
}
