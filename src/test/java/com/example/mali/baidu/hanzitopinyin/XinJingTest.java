/*
 * Robolectric tests of XinJing, the chapter text screen. Each adapter item is a map of one line's
 * eight slots, hanzi01 to hanzi08 and piyin01 to piyin08. TITLES and ROWS give the header and line
 * count for each chapter index. The whole text, index 8, has 180 rows, the sum of the other eight.
 */
package com.example.mali.baidu.hanzitopinyin;

import static org.junit.Assert.assertEquals;

import android.widget.Adapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class XinJingTest {
	static final String[] TITLES = { "总   叙", "第一章  入则孝", "第二章  出则悌", "第三章  谨", "第四章  信",
			"第五章  泛爱众", "第六章  亲仁", "第七章 余力学文", "全   文" };
	static final int[] ROWS = { 4, 28, 22, 34, 30, 30, 8, 24, 180 };

	/** The row's eight characters, or with pinyin true their eight pinyin joined by spaces. */
	static String row(XinJing xinJing, int position, boolean pinyin) {
		Map<?, ?> row = (Map<?, ?>) xinJing.duo_fan_yi_jian.getAdapter().getItem(position);
		StringBuilder text = new StringBuilder();
		for (int n = 1; n <= 8; n++) {
			// Pinyin is joined by single spaces, and a punctuation slot holds an empty pinyin, so
			// 弟子规，圣人训， gives the double space and trailing space checked below.
			text.append(pinyin ? (n > 1 ? " " : "") + row.get("piyin0" + n) : row.get("hanzi0" + n));
		}
		return text.toString();
	}

	static XinJing openWithStoredChapter(int chapter) {
		// Skips StartActivity and LoadingActivity by writing the chapter directly; commit finishes
		// the write before setup reads it.
		RuntimeEnvironment.getApplication().getSharedPreferences("data", 0).edit().putInt("whichZhangJie", chapter).commit();
		return Robolectric.setupActivity(XinJing.class);
	}

	@Test
	public void eachChapterShowsItsTitleAndRowsWithPinyinOverEachCharacter() {
		for (int chapter = 0; chapter < 9; chapter++) {
			XinJing xinJing = StartActivityTest.openChapter(chapter);
			assertEquals(TITLES[chapter], xinJing.head_title.getText().toString());
			assertEquals(ROWS[chapter], xinJing.duo_fan_yi_jian.getAdapter().getCount());
		}
		XinJing zongXu = StartActivityTest.openChapter(0);
		assertEquals("弟子规，圣人训，", row(zongXu, 0, false));
		assertEquals("dì zĭ guī  shèng rén xùn ", row(zongXu, 0, true));
	}

	@Test
	public void eachChapterStartsAndEndsWithItsOwnLines() {
		String[][] firstAndLast = { { "弟子规，圣人训，", "有余力，则学文。" }, { "父母呼，应勿缓，", "事死者，如事生。" },
				{ "兄道友，弟道恭，", "事诸兄，如事兄。" }, { "朝起早，夜眠迟，", "后有急，借不难。" },
				{ "凡出言，信为先，", "倘掩饰，增一辜。" }, { "凡是人，皆须爱，", "理服人，方无言。" },
				{ "同是人，类不齐，", "小人进，百事坏。" }, { "不力行，但学文，", "圣与贤，可驯致。" },
				{ "弟子规，圣人训，", "圣与贤，可驯致。" } };
		for (int chapter = 0; chapter < 9; chapter++) {
			XinJing xinJing = openWithStoredChapter(chapter);
			Adapter adapter = xinJing.duo_fan_yi_jian.getAdapter();
			assertEquals(firstAndLast[chapter][0], row(xinJing, 0, false));
			// Rows are read from the adapter, so the last line is checked without scrolling.
			assertEquals(firstAndLast[chapter][1], row(xinJing, adapter.getCount() - 1, false));
		}
	}
}
