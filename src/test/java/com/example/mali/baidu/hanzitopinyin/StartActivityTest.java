/*
 * Robolectric tests of the start screen's chapter buttons and the chain they begin. StartActivity
 * stores the chapter index under whichZhangJie in the data preferences and starts LoadingActivity.
 * After LOADING_MILLIS, LoadingActivity starts XinJing, which shows the stored chapter.
 * openChapter replays the whole chain, and XinJingTest and ShowJieShiOfDiZiGuiTest reuse it.
 */
package com.example.mali.baidu.hanzitopinyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.mali.dizigui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
	/**
	 * A button's index is the chapter number it stores, with 8 for the whole text; CHAPTER_WORDS
	 * holds the label expected beside the button of the same index.
	 */
	static final int[] CHAPTER_BUTTONS = { R.id.zong_xu, R.id.ru_ze_xiao, R.id.chu_ze_ti, R.id.jin, R.id.xin,
			R.id.fan_ai_zhong, R.id.qin_ren, R.id.yu_li_xue_wen, R.id.all_zhang_jie };
	static final String[] CHAPTER_WORDS = { "总叙", "入则孝", "出则悌", "谨", "信", "泛爱众", "亲仁", "余力学文", "全文" };

	/** Taps a chapter button on a new start screen and follows LoadingActivity to XinJing. */
	static XinJing openChapter(int chapter) {
		StartActivity start = Robolectric.setupActivity(StartActivity.class);
		start.findViewById(CHAPTER_BUTTONS[chapter]).performClick();
		Intent loading = shadowOf(start).getNextStartedActivity();
		assertEquals(LoadingActivity.class.getName(), loading.getComponent().getClassName());
		LoadingActivity loadingActivity = Robolectric.buildActivity(LoadingActivity.class, loading).setup().get();
		// Advances the main looper by exactly the loading delay, so the posted Runnable runs.
		ShadowLooper.idleMainLooper(LoadingActivity.LOADING_MILLIS, TimeUnit.MILLISECONDS);
		assertTrue(loadingActivity.isFinishing());
		Intent xinJing = shadowOf(loadingActivity).getNextStartedActivity();
		assertEquals(XinJing.class.getName(), xinJing.getComponent().getClassName());
		return Robolectric.buildActivity(XinJing.class, xinJing).setup().get();
	}

	@Test
	public void eachLabelledChapterButtonStoresItsChapterAndLeadsToXinJing() {
		for (int chapter = 0; chapter < 9; chapter++) {
			StartActivity start = Robolectric.setupActivity(StartActivity.class);
			ViewGroup frame = (ViewGroup) start.findViewById(CHAPTER_BUTTONS[chapter]).getParent();
			// The label must be the second child of the button's parent.
			assertEquals(CHAPTER_WORDS[chapter], ((TextView) frame.getChildAt(1)).getText().toString());
			openChapter(chapter);
			assertEquals(chapter, start.getSharedPreferences("data", 0).getInt("whichZhangJie", -1));
		}
	}
}
