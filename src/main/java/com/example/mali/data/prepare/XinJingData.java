package com.example.mali.data.prepare;

import java.util.HashMap;
import java.util.Map;

/**
 * The explanations of the pairs of lines, keyed by each pair's upper line.
 */
public class XinJingData {

	public static Map<String, Object> getXinJingJieShi() {
		return new HashMap<String, Object>(DiZiGuiData.dizigui_js);
	}
}
