package com.example.mali.util;

/**
 * Text helpers for the explanation view.
 */
public class CBAlignTextViewUtil {
	private static final String ASCII = ",.?!:;()";
	private static final String CHINESE = "，。？！：；（）";

	/**
	 * The text with each ASCII punctuation mark replaced by its full-width Chinese form.
	 */
	public static String replacePunctuation(String text) {
		StringBuilder result = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			int index = ASCII.indexOf(c);
			result.append(index < 0 ? c : CHINESE.charAt(index));
		}
		return result.toString();
	}
}
