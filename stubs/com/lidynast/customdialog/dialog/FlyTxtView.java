/*
 * Stand-in for the dialog-effects library of com.lidynast.customdialog, which no registry serves:
 * a TextView whose text flies in from the right.
 */
package com.lidynast.customdialog.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

public class FlyTxtView extends TextView {
	private String texts = "";

	public FlyTxtView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** The text that startAnimation shows. */
	public void setTexts(String texts) {
		this.texts = texts;
	}

	/** Shows the text, flying in from the right edge. */
	public void startAnimation() {
		setText(texts);
		TranslateAnimation fly = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, 1,
				TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
				TranslateAnimation.RELATIVE_TO_SELF, 0);
		fly.setDuration(1000);
		startAnimation(fly);
	}
}
