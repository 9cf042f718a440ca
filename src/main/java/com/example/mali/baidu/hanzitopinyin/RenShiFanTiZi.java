/*
 * Displays paired traditional and simplified characters as a list of five-column rows, and lets
 * the user inspect, copy or bookmark a single traditional character. getResultOfShow splits the
 * two parallel strings from GetFanOrJianHanZiString into row maps in the static result_of_show
 * list. AltColorAdapter binds those rows and wires each character button through
 * AddFanTiZiListener to a popup dialog. Bookmarks are appended to two SharedPreferences strings in
 * the "data" file. The list's first visible row is saved there when the window loses focus and
 * restored in onCreate.
 */
package com.example.mali.baidu.hanzitopinyin;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.example.mali.dizigui.R;
import com.lidynast.customdialog.dialog.Effectstype;
import com.lidynast.customdialog.dialog.effects.BaseEffects;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RenShiFanTiZi extends Activity {
	ListView ren_shi_fan_ti_zi;
	/**
	 * Static, so every instance of this activity shares one list. getResultOfShow clears it before
	 * refilling, and the adapter built in onCreate reads it directly.
	 */
	static List<Map<String, Object>> result_of_show = new ArrayList<Map<String, Object>>();
	AltColorAdapter simpleAdapter_result_pinyin_of_result;
	/**
	 * Read in step with fanTiChar by index in getResultOfShow: position i of each string forms one
	 * pair. fanTiChar must therefore be at least as long as this string, or substring throws.
	 */
	String jianTiChar = GetFanOrJianHanZiString.jianTiChar;
	String fanTiChar = GetFanOrJianHanZiString.fanTiChar;
	/**
	 * Preference keys in the "data" file. The two bookmark strings grow together, one character
	 * each per bookmark, so position k in both names the same pair.
	 */
	static final String SAVE_FAN_TI_ZI = "saveFanTiZi";
	static final String SAVE_JIAN_TI_ZI = "saveJianTiZi";
	static final String FIRST_VISIBLE_POSITION_RSFTZ = "firstVisiblePosition_RSFTZ";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ren_shi_fan_ti_zi);
		ImageButton return_calculator = (ImageButton)this
				.findViewById(R.id.return_calculator);
		return_calculator.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				overridePendingTransition(R.anim.push_left_in,
						R.anim.push_left_out);
			}
		});
		// Must run before the adapter is created, so that result_of_show already holds the rows it
		// binds.
		getResultOfShow();
		// The "piyin0N" keys carry the simplified character, not a pinyin reading. AltColorAdapter
		// later reads them back from the pinyin0001..0005 views.
		simpleAdapter_result_pinyin_of_result = new AltColorAdapter(
				this,
				result_of_show,
				R.layout.singleine, // ListItem的XML实现
				// 动态数组与ListItem对应的子项
				new String[] { "piyin01", "piyin02", "piyin03", "piyin04",
						"piyin05", "hanzi01", "hanzi02", "hanzi03", "hanzi04",
						"hanzi05", },
				// ListItem的XML文件里面的控件ID
				new int[] { R.id.pinyin0001, R.id.pinyin0002, R.id.pinyin0003,
						R.id.pinyin0004, R.id.pinyin0005, R.id.hanzi01,
						R.id.hanzi02, R.id.hanzi03, R.id.hanzi04, R.id.hanzi05 });
		
		ren_shi_fan_ti_zi= (ListView) this.findViewById(R.id.ren_shi_fan_ti_zi);
		ren_shi_fan_ti_zi.setDividerHeight(0);
		ren_shi_fan_ti_zi.setAdapter(simpleAdapter_result_pinyin_of_result);
		ren_shi_fan_ti_zi.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
	            switch (scrollState) {
	            case AbsListView.OnScrollListener.SCROLL_STATE_FLING://当用户松手的时候执行
	                break;
	            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE: //当拖动或者滚动停止的时候执行
	        			// When every row fits on screen, both this and the top check hold, so both
	        			// toasts are requested in turn.
	        			if(ren_shi_fan_ti_zi.getLastVisiblePosition() == ren_shi_fan_ti_zi.getCount()-1){
	        				showToast("滑到底部");
	                    }
	        			if(ren_shi_fan_ti_zi.getFirstVisiblePosition() == 0){
	        				showToast("滑到顶部");
	                    }
	                break;
	            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL://当手指按在屏幕上开始滚动时，就执行这个，
	                break;
	            }
            }
		    @Override
		    public void onScroll(AbsListView view, int firstVisibleItem,int visibleItemCount, int totalItemCount) {
		    }
		});
		SharedPreferences sharedPre = getSharedPreferences("data", MODE_PRIVATE);
		int firstVisiblePositionX = sharedPre.getInt(FIRST_VISIBLE_POSITION_RSFTZ, 0);
		// Restores the row saved by onWindowFocusChanged, defaulting to 0 (the top) when nothing
		// has been saved yet.
		ren_shi_fan_ti_zi.setSelection(firstVisiblePositionX);
		ren_shi_fan_ti_zi.setLayoutAnimation(MainActivity.getListAnimation());
	}
	/**
	 * Groups the pairs five per map: index i goes to column i % 5 + 1. When i reaches a nonzero
	 * multiple of five, the full map is pushed and a new one started. For 12 characters this gives
	 * maps for 0-4, 5-9 and 10-11; the last holds only columns 1 and 2 and is added after the
	 * loop. An empty source still adds one empty map.
	 */
	public void getResultOfShow() {
		result_of_show.clear();
		Map<String, Object> pinyin_and_hanzi = new HashMap<String, Object>();
		for (int i = 0; i < jianTiChar.length(); i++) {
			System.out.println("第" + i + "次运行");
			// substring(i, i + 1) takes one UTF-16 unit, so each character is assumed to fit in a
			// single char.
			String hanzi = fanTiChar.substring(i, i + 1);
			System.out.println("第" + i + "次运行汉字 = " + hanzi);
			String pinyin = jianTiChar.substring(i, i + 1);
			switch (i % 5) {
			case 0:
				if (i != 0) {
					System.out.println("pinyin_and_hanzi = " + pinyin_and_hanzi);
					result_of_show.add(pinyin_and_hanzi);
					pinyin_and_hanzi = new HashMap<String, Object>();
					System.out.println("result_of_show的size() = "
							+ result_of_show.size());
				}
				pinyin_and_hanzi.put("piyin01", pinyin + "");
				pinyin_and_hanzi.put("hanzi01", hanzi + "");
				break;
			case 1:
				pinyin_and_hanzi.put("piyin02", pinyin + "");
				pinyin_and_hanzi.put("hanzi02", hanzi + "");
				break;
			case 2:
				pinyin_and_hanzi.put("piyin03", pinyin + "");
				pinyin_and_hanzi.put("hanzi03", hanzi + "");
				break;
			case 3:
				pinyin_and_hanzi.put("piyin04", pinyin + "");
				pinyin_and_hanzi.put("hanzi04", hanzi + "");
				break;
			case 4:
				pinyin_and_hanzi.put("piyin05", pinyin + "");
				pinyin_and_hanzi.put("hanzi05", hanzi + "");
				break;
			}
		}
		result_of_show.add(pinyin_and_hanzi);
	}

	public class AltColorAdapter extends SimpleAdapter {
		public AltColorAdapter(Context context,
				List<? extends Map<String, ?>> data, int resource,
				String[] from, int[] to) {
			super(context, data, resource, from, to);
		}
		// 这里就是通过拿到每个item项布局，然后单独处理每个的实现
		public View getView(int position, View convertView, ViewGroup parent) {
			// Listeners are reattached on every call because a recycled convertView still carries
			// the listener, and the captured simplified character, from the row it last showed.
			// The loop runs once per column 1 to 5, pairing each hanzi button with the text of the
			// view holding its simplified character.
			View localView = super.getView(position, convertView, parent);
			System.out.println("位置信息等于  position---=" + position);
			for (int i = 1; i < 6; i++) {
				switch (i) {
				case 1:
					Button button_hanzi001 = (Button) localView
							.findViewById(R.id.hanzi01);
					TextView textview_pinyin001 = (TextView) localView
							.findViewById(R.id.pinyin0001);
					AddFanTiZiListener(button_hanzi001,
							textview_pinyin001.getText().toString());
					break;
				case 2:
					Button button_hanzi002 = (Button) localView
							.findViewById(R.id.hanzi02);
					TextView textview_pinyin002 = (TextView) localView
							.findViewById(R.id.pinyin0002);
					AddFanTiZiListener(button_hanzi002,
							textview_pinyin002.getText().toString());
					break;
				case 3:
					Button button_hanzi003 = (Button) localView
							.findViewById(R.id.hanzi03);
					TextView textview_pinyin003 = (TextView) localView
							.findViewById(R.id.pinyin0003);
					AddFanTiZiListener(button_hanzi003,
							textview_pinyin003.getText().toString());
					break;
				case 4:
					Button button_hanzi004 = (Button) localView
							.findViewById(R.id.hanzi04);
					TextView textview_pinyin004 = (TextView) localView
							.findViewById(R.id.pinyin0004);
					AddFanTiZiListener(button_hanzi004,
							textview_pinyin004.getText().toString());
					break;
				case 5:
					Button button_hanzi005 = (Button) localView
							.findViewById(R.id.hanzi05);
					TextView textview_pinyin005 = (TextView) localView
							.findViewById(R.id.pinyin0005);
					AddFanTiZiListener(button_hanzi005,
							textview_pinyin005.getText().toString());
					break;
				}
			}
			return localView;
		}
	}
	/**
	 * The simplified character is captured as a string when the listener is set. The traditional
	 * character and its reading are read from the button's text at click time.
	 */
	public void AddFanTiZiListener(final Button buttonFanTiZi,final String strJianTi) {
		buttonFanTiZi.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				View view = LayoutInflater.from(RenShiFanTiZi.this).inflate(
						R.layout.single_fan_ti_zi, null);
				final MyDialog dialog2 = new MyDialog(RenShiFanTiZi.this, view,
						R.style.dialog);
				Window dialogWindow = dialog2.getWindow();
				WindowManager.LayoutParams p = dialogWindow.getAttributes();
				dialogWindow.setAttributes(p);
				dialog2.show();
				BaseEffects animator= Effectstype.Slidetop.getAnimator();
				animator.setDuration(700);
				animator.start(view);
				Button single_pin_yin = (Button) view.findViewById(R.id.single_pin_yin);
				
				// Only the first char of the button text is passed, and the first reading returned
				// for it is shown.
				single_pin_yin.setText(HanZiToPinYin.toPinYin(buttonFanTiZi.getText().toString().charAt(0))[0]);  //根据某个汉字打印出其拼音
				
				Button single_jian_ti_zi = (Button) view.findViewById(R.id.single_jian_ti_zi);
				single_jian_ti_zi.setText(strJianTi);
				Button single_fan_ti_zi = (Button) view.findViewById(R.id.single_fan_ti_zi);
				single_fan_ti_zi.setText(buttonFanTiZi.getText().toString());
				Button copy = (Button) view.findViewById(R.id.copy);
				Button confirm = (Button) view.findViewById(R.id.confirm);
				ImageButton close = (ImageButton) view.findViewById(R.id.close);
				copy.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						// 得到剪贴板管理器
						ClipboardManager cmb = (
								ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
						// Copies the traditional character, not the simplified one.
						cmb.setText(buttonFanTiZi.getText().toString());
						dialog2.dismiss();
						showToast("复制成功");
					}
				});
				confirm.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						dialog2.dismiss();
						String saveFanTiZiString = getSharedPreferences(
								"data", MODE_PRIVATE).getString(
								SAVE_FAN_TI_ZI, "");
						// indexOf on the concatenated string is the duplicate check: a character
						// found anywhere in the saved string is refused.
						int x = saveFanTiZiString
								.indexOf(buttonFanTiZi.getText().toString());
						if (x >= 0) {
							showToast("此繁体字已添加关注");
						} else {
							SharedPreferences.Editor editor1 = getSharedPreferences(
									"data", MODE_PRIVATE).edit();
							// Both appends go through the same editor, each followed by a commit.
							// For example, saved 國/国 plus a new bookmark of 體/体 yields 國體 and 国体,
							// keeping the two strings aligned.
							String middle1 = getSharedPreferences("data",
									MODE_PRIVATE).getString(
									SAVE_FAN_TI_ZI, "")
									+ buttonFanTiZi.getText().toString();
							editor1.putString(SAVE_FAN_TI_ZI, middle1);
							editor1.commit();
							String middle0 = getSharedPreferences("data",
									MODE_PRIVATE).getString(
									SAVE_JIAN_TI_ZI, "")
									+ strJianTi;
							editor1.putString(SAVE_JIAN_TI_ZI, middle0);
							editor1.commit();
						}
					}
				});
				// Close only dismisses; nothing is saved or copied.
				close.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						dialog2.dismiss();
					}
				});
			}
		});

	}
	/**
	 * Builds a short, centered toast from the toast_show layout and shows the message as the text
	 * of its button.
	 */
	public void showToast(String str_show) {
		View view = LayoutInflater.from(this).inflate(
				R.layout.toast_show, null);
        Toast toast=new Toast(this);
        toast.setDuration(Toast.LENGTH_SHORT); 
        toast.setView(view);								
		Button button_str_show = (Button)view.findViewById(R.id.button_str_show);
		button_str_show.setText(str_show);
	    toast.setGravity(Gravity.CENTER, 0, 0); 
	    toast.show();
	}  

	@Override//当该Activity被用户从屏幕上推去或者跳入另一Activity界面的时候，执行
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
        // Focus is also lost when a dialog opened here takes it, so the position is saved in that
        // case as well as when leaving the screen.
        if(!hasFocus){
    		SharedPreferences.Editor editor = getSharedPreferences("data", MODE_PRIVATE).edit();
	        int firstVisiblePositionX = ren_shi_fan_ti_zi.getFirstVisiblePosition();
            editor.putInt(FIRST_VISIBLE_POSITION_RSFTZ,firstVisiblePositionX);
        	editor.commit();
        }
		
	}

}
