/*
 * Robolectric tests of ShowJieShiOfDiZiGui, the screen for one pair of lines. A tapped XinJing row
 * stores the pair under yuanWenShang and yuanWenXia in the data preferences. The screen then looks
 * the upper line up in DiZiGuiData.dizigui_js. Writing those two keys before setup is enough to
 * open the screen, and several tests here do just that. The one-time notice flag and the routes to
 * AboutUs are covered too.
 */
package com.example.mali.baidu.hanzitopinyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.mali.data.prepare.DiZiGuiData;
import com.example.mali.dizigui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShowJieShiOfDiZiGuiTest {

	static SharedPreferences data() {
		// This is the same store the activities use under the name data.
		return RuntimeEnvironment.getApplication().getSharedPreferences("data", 0);
	}

	/** Taps the row at position and returns the intent the tap started. */
	static Intent tapRow(XinJing xinJing, int position) {
		xinJing.duo_fan_yi_jian.getAdapter().getView(position, null, xinJing.duo_fan_yi_jian)
				.findViewById(R.id.xinjing_line).performClick();
		// getNextStartedActivity removes the intent it returns, so each tap's intent can be read
		// only once.
		return shadowOf(xinJing).getNextStartedActivity();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void bothRowsOfAPairShowThePairWithPinyinAndItsExplanation() {
		// Rows 0 and 1 of chapter 1 are the upper and lower line of one pair, so tapping either
		// shows the same pair.
		XinJing xinJing = StartActivityTest.openChapter(1);
		for (int position = 0; position < 2; position++) {
			Intent intent = tapRow(xinJing, position);
			assertEquals(ShowJieShiOfDiZiGui.class.getName(), intent.getComponent().getClassName());
			ShowJieShiOfDiZiGui jieShi = Robolectric.buildActivity(ShowJieShiOfDiZiGui.class, intent).setup().get();
			// The pair's characters and pinyin fill hanziNN and pinyinNN views with matching
			// numbers, and the explanation is indented by six spaces.
			assertEquals("父", text(jieShi, R.id.hanzi01));
			assertEquals("fù", text(jieShi, R.id.pinyin01));
			assertEquals("缓", text(jieShi, R.id.hanzi07));
			assertEquals("huăn", text(jieShi, R.id.pinyin07));
			assertEquals("命", text(jieShi, R.id.hanzi13));
			assertEquals("lăn", text(jieShi, R.id.pinyin17));
			assertEquals("      " + DiZiGuiData.dizigui_js.get("父母呼，应勿缓，"), text(jieShi, R.id.jieshi));
		}
	}

	@Test
	public void everyRowOfEveryChapterStoresItsOwnPairWhichHasAnExplanation() {
		for (int chapter = 1; chapter < 9; chapter++) {
			XinJing xinJing = XinJingTest.openWithStoredChapter(chapter);
			for (int position = 0; position < xinJing.duo_fan_yi_jian.getAdapter().getCount(); position++) {
				tapRow(xinJing, position);
				// A row's pair starts at the even position: row 5 gives 5 - 5 % 2 = 4, so it
				// stores rows 4 and 5.
				int upper = position - position % 2;
				String shang = data().getString("yuanWenShang", null);
				assertEquals(XinJingTest.row(xinJing, upper, false), shang);
				assertEquals(XinJingTest.row(xinJing, upper + 1, false), data().getString("yuanWenXia", null));
				// Every upper line of chapters 1 to 8 must key an explanation, so the line text
				// and dizigui_js must change together.
				assertNotNull(shang, DiZiGuiData.dizigui_js.get(shang));
			}
		}
	}

	@Test
	public void aPairWithNoExplanationGivesItsToast() {
		data().edit().putString("yuanWenShang", "天地人，日月星，").putString("yuanWenXia", "春夏秋，冬四季。").commit();
		// With no explanation for the upper line, the screen shows this toast on setup.
		Robolectric.setupActivity(ShowJieShiOfDiZiGui.class);
		TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.button_str_show);
		assertEquals("没有的到解释", toast.getText().toString());
	}

	@Test
	public void theNoticeShowsUntilNotShowLaterIsPressed() {
		data().edit().putString("yuanWenShang", "弟子规，圣人训，").putString("yuanWenXia", "首孝弟，次谨信。").commit();
		Robolectric.setupActivity(ShowJieShiOfDiZiGui.class);
		Dialog first = ShadowDialog.getLatestDialog();
		assertTrue(first.isShowing());
		assertTrue(((TextView) first.findViewById(R.id.single_fan_ti_zi)).getText().toString().contains("谢谢使用软件"));
		// close only hides this dialog, so the next visit shows the notice again.
		first.findViewById(R.id.close).performClick();
		assertFalse(first.isShowing());

		Robolectric.setupActivity(ShowJieShiOfDiZiGui.class);
		Dialog second = ShadowDialog.getLatestDialog();
		assertTrue(second != first && second.isShowing());
		// not_show_later stores 1 under whetheShowShengMing, which stops the notice on later
		// visits.
		second.findViewById(R.id.not_show_later).performClick();
		assertFalse(second.isShowing());
		assertEquals(1, data().getInt("whetheShowShengMing", 0));

		Robolectric.setupActivity(ShowJieShiOfDiZiGui.class);
		// No new dialog was shown on the third visit, so the latest is still the second.
		assertSame(second, ShadowDialog.getLatestDialog());
	}

	@Test
	public void theAboutPageOpensFromTheStartCornerAndTheTopButtonsAndShowsItsText() {
		// Written first because the third page in the array below is set up at once and needs a
		// pair.
		data().edit().putString("yuanWenShang", "弟子规，圣人训，").putString("yuanWenXia", "首孝弟，次谨信。").commit();
		Activity[] from = { Robolectric.setupActivity(StartActivity.class), XinJingTest.openWithStoredChapter(0),
				Robolectric.setupActivity(ShowJieShiOfDiZiGui.class) };
		// Here return_calculator opens AboutUs, while on MainActivity and RenShiFanTiZi it
		// finishes the activity.
		int[] button = { R.id.layout_goto_helper, R.id.return_calculator, R.id.return_calculator };
		for (int i = 0; i < from.length; i++) {
			from[i].findViewById(button[i]).performClick();
			Intent about = shadowOf(from[i]).getNextStartedActivity();
			assertEquals(AboutUs.class.getName(), about.getComponent().getClassName());
		}
		AboutUs aboutUs = Robolectric.setupActivity(AboutUs.class);
		ViewGroup page = (ViewGroup) ((ViewGroup) aboutUs.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(aboutUs.getString(R.string.about_text), ((TextView) page.getChildAt(0)).getText().toString());
	}
}
