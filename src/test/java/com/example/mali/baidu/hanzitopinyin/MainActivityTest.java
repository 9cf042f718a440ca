/*
 * Robolectric tests of MainActivity's conversion between simplified and traditional characters.
 * Each test sets up a fresh activity, types into inputView and clicks a convert button. It then
 * checks the newest dialog, toast or clipboard text through Robolectric's shadows. getLatestDialog
 * and getLatestToast return only the most recent one, so each assertion depends on the clicks
 * before it. RenShiFanTiZiTest also calls text and toastText.
 */
package com.example.mali.baidu.hanzitopinyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.mali.dizigui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/** Types the input, presses the button and returns the result dialog. */
	static Dialog convert(MainActivity main, String input, int button) {
		main.inputView.setText(input);
		main.findViewById(button).performClick();
		// If the click shows no dialog, this returns whichever dialog was shown earlier.
		return ShadowDialog.getLatestDialog();
	}

	static String text(Dialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	static String toastText() {
		// The app's toasts carry a custom view whose button_str_show TextView holds the message,
		// so this works only for toasts built on that layout.
		return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.button_str_show)).getText().toString();
	}

	static String clipboard(Activity activity) {
		return ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString();
	}

	/** Taps the converted character in the given row and column of the result dialog. */
	static void tapConverted(Dialog result, int row, int column) {
		ListView rows = (ListView) result.findViewById(R.id.result_pinyin_of_result);
		// The row is built straight from the adapter rather than taken from the laid-out list, so
		// any row can be tapped even when it is off screen.
		View rowView = rows.getAdapter().getView(row, null, rows);
		// Columns 0 to 4 pick hanzi01 to hanzi05, one for each character of a five-character row.
		int[] hanzi = { R.id.hanzi01, R.id.hanzi02, R.id.hanzi03, R.id.hanzi04, R.id.hanzi05 };
		rowView.findViewById(hanzi[column]).performClick();
	}

	@Test
	public void convertsBothWaysShowsTheResultAndCopiesIt() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		Dialog result = convert(main, "简体字转换", R.id.fanTiZi);
		assertEquals("繁体转换结果", text(result, R.id.change_result_head));
		// fanTiZi converts simplified input to traditional and shows the simplified line first.
		assertEquals("简体:简体字转换\n繁体:簡體字轉換", text(result, R.id.textview_str_hanzi_and_pinyin));
		result.findViewById(R.id.copyFanTi).performClick();
		assertEquals("簡體字轉換", clipboard(main));
		assertEquals("繁体复制成功", toastText());
		assertFalse(result.isShowing());

		result = convert(main, "發展與變化", R.id.jianTiZi);
		assertEquals("简体转换结果", text(result, R.id.change_result_head));
		result.findViewById(R.id.copyFanTiAndJianTi).performClick();
		// From jianTiZi, the copy-both button puts the traditional input line before the
		// simplified result.
		assertEquals("繁体:發展與變化\n简体:发展与变化", clipboard(main));

		main.findViewById(R.id.button_clear).performClick();
		assertEquals("", main.inputView.getText().toString());
		// Here return_calculator finishes the activity, whereas on XinJing and ShowJieShiOfDiZiGui
		// it opens AboutUs.
		main.findViewById(R.id.return_calculator).performClick();
		assertTrue(main.isFinishing());
	}

	@Test
	public void emptyInputGivesAToastAboveThePressedButton() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		// Taken before the click, so the last check proves that empty input opens no dialog.
		Dialog none = ShadowDialog.getLatestDialog();
		main.findViewById(R.id.jianTiZi).performClick();
		Toast toast = ShadowToast.getLatestToast();
		assertEquals("请先输入汉字", toastText());
		assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, toast.getGravity());
		assertEquals(none, ShadowDialog.getLatestDialog());
	}

	@Test
	public void rowsHoldFiveCharactersEachAndCharactersOutsideTheTableAreKept() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		// Twelve characters in rows of five give (12 + 4) / 5 = 3 rows. The third row holds 学 and
		// 习 as hanzi01 and hanzi02, which leaves hanzi03 null. The digits count as characters and
		// come back unchanged.
		Dialog result = convert(main, "中国2026年我们爱学习", R.id.fanTiZi);
		ListView rows = (ListView) result.findViewById(R.id.result_pinyin_of_result);
		assertEquals(3, rows.getAdapter().getCount());
		Map<?, ?> last = (Map<?, ?>) rows.getAdapter().getItem(2);
		assertEquals("習", last.get("hanzi02"));
		assertNull(last.get("hanzi03"));
		assertEquals("简体:中国2026年我们爱学习\n繁体:中國2026年我們愛學習", text(result, R.id.textview_str_hanzi_and_pinyin));
	}

	@Test
	public void aConvertedCharacterShowsItsDialogAndIsFollowedOnceInEitherDirection() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		Dialog result = convert(main, "我们爱学习", R.id.fanTiZi);
		// Row 0, column 3 of 我们爱学习 is 学.
		tapConverted(result, 0, 3);
		Dialog single = ShadowDialog.getLatestDialog();
		assertEquals("xué", text(single, R.id.single_pin_yin));
		assertEquals("学", text(single, R.id.single_jian_ti_zi));
		assertEquals("學", text(single, R.id.single_fan_ti_zi));
		single.findViewById(R.id.copy).performClick();
		assertEquals("學", clipboard(main));

		// The pair is tapped and confirmed twice; the second confirm finds it already stored,
		// leaves the strings unchanged and shows the toast checked below.
		for (int time = 0; time < 2; time++) {
			tapConverted(result, 0, 3);
			ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
		}
		// Followed characters build two parallel strings in the data preferences, traditional
		// under saveFanTiZi and simplified under saveJianTiZi, with one index for each pair.
		assertEquals("學", main.getSharedPreferences("data", 0).getString("saveFanTiZi", ""));
		assertEquals("学", main.getSharedPreferences("data", 0).getString("saveJianTiZi", ""));
		assertEquals("此繁体字已添加关注", toastText());

		// The other direction appends to the same strings: column 1 of 學習 is 習, which is added
		// after 學 in the order of following.
		result = convert(main, "學習", R.id.jianTiZi);
		tapConverted(result, 0, 1);
		single = ShadowDialog.getLatestDialog();
		assertEquals("习", text(single, R.id.single_jian_ti_zi));
		assertEquals("習", text(single, R.id.single_fan_ti_zi));
		single.findViewById(R.id.confirm).performClick();
		assertEquals("學習", main.getSharedPreferences("data", 0).getString("saveFanTiZi", ""));
		assertEquals("学习", main.getSharedPreferences("data", 0).getString("saveJianTiZi", ""));
	}

	@Test
	public void aCharacterThatIsNotChineseGivesItsToast() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		Dialog result = convert(main, "中国2026年", R.id.fanTiZi);
		// Column 2 of 中国2026年 is the digit 2, which gives the toast and opens no dialog, so the
		// result dialog is still the latest.
		tapConverted(result, 0, 2);
		assertEquals("您点击的不是汉字", toastText());
		assertEquals(result, ShadowDialog.getLatestDialog());
	}
}
