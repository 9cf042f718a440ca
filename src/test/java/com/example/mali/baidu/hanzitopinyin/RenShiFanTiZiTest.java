/*
 * Robolectric tests of RenShiFanTiZi and of the two fixed text pages, QuShiFanTiZi and
 * YiHunfanTiZi. RenShiFanTiZi lists the pairs from the parallel strings
 * GetFanOrJianHanZiString.jianTiChar and fanTiChar, five pairs to a row. Its scroll position must
 * outlive the activity instance.
 */
package com.example.mali.baidu.hanzitopinyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.mali.dizigui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class RenShiFanTiZiTest {

	@Test
	public void listsEveryPairFiveToARowAndATappedCharacterShowsItsDialog() {
		RenShiFanTiZi renShi = Robolectric.setupActivity(RenShiFanTiZi.class);
		ListView list = renShi.ren_shi_fan_ti_zi;
		String jian = GetFanOrJianHanZiString.jianTiChar;
		String fan = GetFanOrJianHanZiString.fanTiChar;
		// The row count is the ceiling of pairs over five: 12 pairs would give (12 + 4) / 5 = 3
		// rows, the last one partly empty.
		assertEquals((jian.length() + 4) / 5, list.getAdapter().getCount());
		Map<?, ?> first = (Map<?, ?>) list.getAdapter().getItem(0);
		// The piyin0n keys hold the simplified character and hanzi0n the traditional one; index 4
		// is the row's fifth pair.
		assertEquals(jian.substring(4, 5), first.get("piyin05"));
		assertEquals(fan.substring(4, 5), first.get("hanzi05"));

		list.getAdapter().getView(0, null, list).findViewById(R.id.hanzi01).performClick();
		Dialog single = ShadowDialog.getLatestDialog();
		// The dialog's pinyin is the first reading that toPinYin returns for the traditional
		// character.
		assertEquals(HanZiToPinYin.toPinYin(fan.charAt(0))[0], MainActivityTest.text(single, R.id.single_pin_yin));
		assertEquals(jian.substring(0, 1), MainActivityTest.text(single, R.id.single_jian_ti_zi));
		assertEquals(fan.substring(0, 1), MainActivityTest.text(single, R.id.single_fan_ti_zi));

		AbsListView.OnScrollListener scroll = shadowOf(list).getOnScrollListener();
		// The listener is called by hand: at the first row, an idle state gives the top toast.
		scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		assertEquals("滑到顶部", MainActivityTest.toastText());
		list.setSelection(list.getCount() - 1);
		// Idling runs the pending layout, so the list reports the last row as visible before the
		// listener reads it.
		shadowOf(Looper.getMainLooper()).idle();
		scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		assertEquals("滑到底部", MainActivityTest.toastText());

		renShi.findViewById(R.id.return_calculator).performClick();
		assertTrue(renShi.isFinishing());
	}

	@Test
	public void theScrollPositionIsKeptAcrossVisits() {
		ActivityController<RenShiFanTiZi> first = Robolectric.buildActivity(RenShiFanTiZi.class).setup();
		first.get().ren_shi_fan_ti_zi.setSelection(100);
		shadowOf(Looper.getMainLooper()).idle();
		// Focus loss and the full teardown come before a new instance is set up, so the position
		// must survive the destroyed one.
		first.windowFocusChanged(false);
		first.pause().stop().destroy();
		RenShiFanTiZi second = Robolectric.setupActivity(RenShiFanTiZi.class);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(100, second.ren_shi_fan_ti_zi.getFirstVisiblePosition());
	}

	@Test
	public void theTwoFixedPagesShowTheirText() {
		Activity[] pages = { Robolectric.setupActivity(QuShiFanTiZi.class), Robolectric.setupActivity(YiHunfanTiZi.class) };
		int[] texts = { R.string.qu_shi_fan_jian_zi, R.string.yi_hun_fan_jian_zi };
		for (int i = 0; i < pages.length; i++) {
			// The content's first child is the inflated page, and that page's first child must be
			// the TextView with the page's string.
			ViewGroup page = (ViewGroup) ((ViewGroup) pages[i].findViewById(android.R.id.content)).getChildAt(0);
			assertEquals(pages[i].getString(texts[i]), ((TextView) page.getChildAt(0)).getText().toString());
		}
	}
}
