/*
 * Shows one chapter, or the whole text, as a list in which each line's characters are paired with
 * their pinyin. onCreate calls getResultOfShow, which reads the chapter index from the "data"
 * preferences, picks a source map and a starting key, and fills the static result_of_show with up
 * to eight piyinNN/hanziNN pairs per line. AltColorAdapter binds those keys to the row views.
 * Clicking a row stores two source lines under "yuanWenShang"/"yuanWenXia" and opens
 * ShowJieShiOfDiZiGui. AddFanTiZiListener gives a button a character dialog that can copy the
 * character or append it and its simplified form to saved strings.
 */
package com.example.mali.baidu.hanzitopinyin;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.example.mali.data.prepare.DiZiGuiData;
import com.example.mali.data.prepare.XinJingData;
import com.example.mali.dizigui.R;
import com.lidynast.customdialog.dialog.Effectstype;
import com.lidynast.customdialog.dialog.effects.BaseEffects;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class XinJing extends Activity{

	static final String FIRST_VISIBLE_POSITION_DFYJ = "firstVisiblePosition_DFYJ";//第一个可见项的位置
	static final String LISTVIEW_SCROLLEDX = "scrolledx";
	static final String LISTVIEW_SCROLLEDY = "scrolledy";
	static final String WHICH_ZHANG_JIE = "whichZhangJie";
	
	/**
	 * Reassigned by getResultOfShow for indices 0 to 8, and read again by row clicks. For any
	 * other stored index it keeps this initial map and start_index stays 0.
	 */
	Map<String,Object> xin_jing_yuan_wen = DiZiGuiData.getZongXu();
	Map<String,Object> xin_jing_jie_shi = XinJingData.getXinJingJieShi();
	/**
	 * Static, so it is shared by every instance. It is cleared at the start of each rebuild, and
	 * the adapter is handed this same list object.
	 */
	static List<Map<String,Object>> result_of_show = new ArrayList<Map<String,Object>>();
	
	AltColorAdapter simpleAdapter_result_pinyin_of_result;
	
	ListView duo_fan_yi_jian;
	
	Button head_title;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xinjing);
		
		head_title = (Button) findViewById(R.id.head_title);
		
		
		ImageButton return_calculator = (ImageButton) findViewById(R.id.return_calculator);
		return_calculator.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent it01 = new Intent(XinJing.this,AboutUs.class);
				startActivity(it01);
				overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
			}
		});
		
		
		// Must run after head_title is found, because it sets the title text. It fills the list
		// before the adapter is created.
		getResultOfShow();
		simpleAdapter_result_pinyin_of_result = new AltColorAdapter(
				XinJing.this,
                result_of_show,
                R.layout.dizigui_singleline,
    			new String[]{ "piyin01","piyin02","piyin03","piyin04"
    					,"piyin05","piyin06","piyin07","piyin08"
    					,"hanzi01","hanzi02","hanzi03","hanzi04"
    					,"hanzi05","hanzi06","hanzi07","hanzi08"},
    			new int[]{ R.id.pinyin01,R.id.pinyin02,R.id.pinyin03,R.id.pinyin04
    						,R.id.pinyin05,R.id.pinyin06,R.id.pinyin07,R.id.pinyin08
    						,R.id.hanzi01,R.id.hanzi02,R.id.hanzi03,R.id.hanzi04
    						,R.id.hanzi05,R.id.hanzi06,R.id.hanzi07,R.id.hanzi08});
		
		duo_fan_yi_jian = (ListView) findViewById(R.id.duo_fan_yi_jian);
		duo_fan_yi_jian.setAdapter(simpleAdapter_result_pinyin_of_result);
		duo_fan_yi_jian.setLayoutAnimation(MainActivity.getListAnimation());
	}
	
	/**
	 * Builds one row per source line. Keys are decimal strings starting at start_index, so each
	 * key from start_index to start_index+size()-1 must exist; a missing key yields null and
	 * length() would throw.
	 */
	public void getResultOfShow(){
		result_of_show.clear();
		int start_index = 0;		
		SharedPreferences preference = getSharedPreferences("data",Activity.MODE_PRIVATE);
		 int which_zhang_jie = preference.getInt(WHICH_ZHANG_JIE, 0);
		 // Indices 0 and 8 share start key 1 and differ only in source map and title. Each
		 // chapter's start key is one past the cumulative offset used by the click handler: 1→5,
		 // 2→33, 3→55, 4→89, 5→119, 6→149, 7→157.
		 if(which_zhang_jie==0||which_zhang_jie==8){
			 if(which_zhang_jie==0){
				 xin_jing_yuan_wen = DiZiGuiData.getZongXu();
				 head_title.setText("总   叙");
				 System.out.println("which_zhang_jie==0   运行了");
			 }else{
				 System.out.println("which_zhang_jie==8   运行了");
				 xin_jing_yuan_wen = new DiZiGuiData().getAllZhangJie();
				 head_title.setText("全   文");
			 }
			 
			 start_index = 1;
		 }else if(which_zhang_jie==1){
			 xin_jing_yuan_wen = DiZiGuiData.getRuZeXiao();
			 head_title.setText("第一章  入则孝");
			 start_index = 5;
		 }else if(which_zhang_jie==2){
			 xin_jing_yuan_wen = DiZiGuiData.getChuZeTi();
			 head_title.setText("第二章  出则悌");
			 start_index = 33;
		 }else if(which_zhang_jie==3){
			 xin_jing_yuan_wen = DiZiGuiData.getJin();
			 head_title.setText("第三章  谨");
			 start_index = 55;
		 }else if(which_zhang_jie==4){
			 head_title.setText("第四章  信");
			 xin_jing_yuan_wen = DiZiGuiData.getXin();
			 start_index = 89;
		 }else if(which_zhang_jie==5){
			 xin_jing_yuan_wen = DiZiGuiData.getFanAiZhong();
			 head_title.setText("第五章  泛爱众");
			 start_index = 119;
		 }else if(which_zhang_jie==6){
			 head_title.setText("第六章  亲仁");
			 xin_jing_yuan_wen = DiZiGuiData.getQinRen();
			 start_index = 149;
		 }else if(which_zhang_jie==7){
			 head_title.setText("第七章 余力学文");
			 xin_jing_yuan_wen = DiZiGuiData.getYuLiXueWen();
			 start_index = 157;
		 }
		 
		 
		// List position i shows key i+start_index. For example, with chapter 2, position 0 reads
		// key "33".
		for(int i=0;i<xin_jing_yuan_wen.size();i++){
			Map<String,Object> xinjing_singleline = new HashMap<String,Object>();
			
			String str_yuanwen = (String) xin_jing_yuan_wen.get((i+start_index)+"");
			
			System.out.println("(i+middle)+  = "+(i+start_index));
			System.out.println("str_yuanwen  = "+str_yuanwen);
			System.out.println("运行的 i  = "+ i);
			for(int n=0;n<str_yuanwen.length();n++){
				System.out.println("000000000运行的 n  = "+ n);
				String hanzi ;
				// Takes one UTF-16 unit at a time. The lookup below uses only its first char.
				hanzi = str_yuanwen.substring(n, n + 1);
				System.out.println("qqqqqqqqqqqqq运行的 n  = "+ n);
				String[] pinyin_array = null;
				// Any exception from the lookup is swallowed, leaving the array null, which
				// becomes empty pinyin. When a character has several readings, only the first is
				// used.
				try {
					pinyin_array = HanZiToPinYin.toPinYin(hanzi.charAt(0));
				} catch (Exception e) {
				}
				String pinyin;
				if(pinyin_array==null){
					pinyin = "";
				}else{
					pinyin = pinyin_array[0];
				}
				
				// Only the first eight characters get slots. Characters at index 8 or later match
				// no case and are dropped, and a shorter line leaves its later keys unset in the
				// row map.
				switch(n){
				case 0:
				{
					xinjing_singleline.put("piyin01", ""+pinyin);
					xinjing_singleline.put("hanzi01", ""+hanzi);
				}
				break;
				case 1:
				{
					xinjing_singleline.put("piyin02", ""+pinyin);
					xinjing_singleline.put("hanzi02", ""+hanzi);
				}
				break;
				case 2:
				{
					xinjing_singleline.put("piyin03", ""+pinyin);
					xinjing_singleline.put("hanzi03", ""+hanzi);
				}
				break;
				case 3:
				{
					xinjing_singleline.put("piyin04", ""+pinyin);
					xinjing_singleline.put("hanzi04", ""+hanzi);
				}
				break;
				case 4:
				{
					xinjing_singleline.put("piyin05", ""+pinyin);
					xinjing_singleline.put("hanzi05", ""+hanzi);
				}
				break;
				case 5:
				{
					xinjing_singleline.put("piyin06", ""+pinyin);
					xinjing_singleline.put("hanzi06", ""+hanzi);
				}
				break;
				case 6:
				{
					xinjing_singleline.put("piyin07", ""+pinyin);
					xinjing_singleline.put("hanzi07", ""+hanzi);
				}
				break;
				case 7:
				{
					xinjing_singleline.put("piyin08", ""+pinyin);
					xinjing_singleline.put("hanzi08", ""+hanzi);
				}
				break;
				}					
			}
			result_of_show.add(xinjing_singleline);
		}
	}
	
	/**
	 * SimpleAdapter subclass that binds the sixteen pinyin/hanzi keys as usual and adds a click
	 * listener to each row's xinjing_line.
	 */
	public class AltColorAdapter extends SimpleAdapter {

        public AltColorAdapter(Context context,
                List<? extends Map<String, ?>> data, int resource,
                String[] from, int[] to) {
            super(context, data, resource, from, to);
        }

        @Override
        public View getView(final int position, View convertView,
                ViewGroup parent) {
            // Rows may be recycled, so the listener is set again on every call to capture the
            // current position.
            View localView = super.getView(position, convertView, parent);
          
            	LinearLayout xinjing_line = (LinearLayout) localView.findViewById(R.id.xinjing_line);
            	xinjing_line.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
						int shang=0,xia = 0;
						SharedPreferences.Editor edit = getSharedPreferences("data",Activity.MODE_PRIVATE).edit();
						int which_zhang_jie = getSharedPreferences("data",Activity.MODE_PRIVATE).getInt(WHICH_ZHANG_JIE, 0);
						// Rows are paired so that an even position and the next odd position open
						// the same two keys. With chapter offset k (0, 4, 32, 54, 88, 118, 148,
						// 156), an even position p gives k+p+1 and k+p+2, and an odd p gives k+p
						// and k+p+1. For chapter 1 (k=4), positions 2 and 3 show keys 7 and 8, and
						// both open shang=7, xia=8.
						if(which_zhang_jie==0||which_zhang_jie==8){
							int n = position%2;
	            			if(n==1){
	            				shang = position;
	            				xia = position+1;
	            			}else{
	            				shang = position+1;
	            				xia = position+2;
	            			}
						}else if(which_zhang_jie==1){
							int n = position%2;
	            			if(n==1){
	            				shang = position+4;
	            				xia = position+1+4;
	            			}else{
	            				shang = position+1+4;
	            				xia = position+2+4;
	            			}
						}else if(which_zhang_jie==2){
							int n = position%2;
	            			if(n==1){
	            				shang = position+4+28;
	            				xia = position+1+4+28;
	            			}else{
	            				shang = position+1+4+28;
	            				xia = position+2+4+28;
	            			}
						}else if(which_zhang_jie==3){
							int n = position%2;
	            			if(n==1){
	            				shang = position+4+28+22;
	            				xia = position+1+4+28+22;
	            			}else{
	            				shang = position+1+4+28+22;
	            				xia = position+2+4+28+22;
	            			}
						}else if(which_zhang_jie==4){
							int n = position%2;
	            			if(n==1){
	            				shang = position+4+28+22+34;
	            				xia = position+1+4+28+22+34;
	            			}else{
	            				shang = position+1+4+28+22+34;
	            				xia = position+2+4+28+22+34;
	            			}
						}else if(which_zhang_jie==5){
							int n = position%2;
	            			if(n==1){
	            				shang = position+4+28+22+34+30;
	            				xia = position+1+4+28+22+34+30;
	            			}else{
	            				shang = position+1+4+28+22+34+30;
	            				xia = position+2+4+28+22+34+30;
	            			}
						}else if(which_zhang_jie==6){
							int n = position%2;
	            			if(n==1){
	            				shang = position+4+28+22+34+30+30;
	            				xia = position+1+4+28+22+34+30+30;
	            			}else{
	            				shang = position+1+4+28+22+34+30+30;
	            				xia = position+2+4+28+22+34+30+30;
	            			}
						}else if(which_zhang_jie==7){
							int n = position%2;
	            			if(n==1){
	            				shang = position+4+28+22+34+30+30+8;
	            				xia = position+1+4+28+22+34+30+30+8;
	            			}else{
	            				shang = position+1+4+28+22+34+30+30+8;
	            				xia = position+2+4+28+22+34+30+30+8;
	            			}
						}
						// The lines are read from the map last set by getResultOfShow. For an
						// index outside 0 to 8, shang and xia stay 0 and key "0" is read.
						edit.putString("yuanWenShang", (String)xin_jing_yuan_wen.get(shang+""));
	            		edit.putString("yuanWenXia", (String)xin_jing_yuan_wen.get(xia+""));
	            		// Committed before startActivity so the next screen can read both lines.
	            		edit.commit();
						Intent it01 = new Intent(XinJing.this,ShowJieShiOfDiZiGui.class);
                        startActivity(it01);
                        overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
                        System.out.println("000000000000000000000000");
					}
				});
            	
            return localView;
		}

        
    }
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
	}
	
	/**
	 * Custom toast: the text appears on a button inside toast_show, centred and shown for the
	 * short duration.
	 */
	public void showToast(String str_show){
		View view_show_toast = LayoutInflater.from(XinJing.this).inflate(R.layout.toast_show, null);
        Toast toast = new Toast(XinJing.this);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view_show_toast);
        Button button_str_show = (Button) view_show_toast.findViewById(R.id.button_str_show);
        button_str_show.setText(str_show);
        toast.setGravity(Gravity.CENTER, 0, 0);		
        toast.show();
	}
	
	/**
	 * Only installs a click listener. Each click builds a new dialog showing the button's
	 * character, its pinyin and the given simplified form, with copy, save and close actions.
	 */
	public void AddFanTiZiListener(Button buttonFanTiZi,String strJianTi){
		
		buttonFanTiZi.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				View v = LayoutInflater.from(XinJing.this).inflate(R.layout.single_fan_ti_zi, null);
		        final MyDialog dialog = new MyDialog(XinJing.this, v, R.style.dialog);
		        
		        Window dialogWindow = dialog.getWindow();
		        android.view.WindowManager.LayoutParams p = dialogWindow.getAttributes();  // 获取对话框当前的参数值
		        dialogWindow.setAttributes(p);
		        dialog.show(); 
		        // The Slidetop effect is started on the content view after show(), so the slide
		        // runs on the visible dialog over 700 ms.
		        BaseEffects animator = Effectstype.Slidetop.getAnimator();
		        animator.setDuration(700);
		        animator.start(v);
		        
		        Button single_pin_yin = (Button) v.findViewById(R.id.single_pin_yin);
		        // Requires the button text to be non-empty and the lookup to return at least one
		        // reading; the first reading is used.
		        single_pin_yin.setText(HanZiToPinYin.toPinYin((buttonFanTiZi.getText().toString()).charAt(0))[0]);//设置拼音自定义Button
		        
		        Button single_jian_ti_zi = (Button) v.findViewById(R.id.single_jian_ti_zi);
		        single_jian_ti_zi.setText(strJianTi);//设置简体字自定义Button
		        
		        Button single_fan_ti_zi = (Button) v.findViewById(R.id.single_fan_ti_zi);
		        single_fan_ti_zi.setText(buttonFanTiZi.getText().toString());//设置繁体字自定义Button
		        
		        Button copy = (Button) v.findViewById(R.id.copy);
		        Button confirm = (Button) v.findViewById(R.id.confirm);
		        ImageButton close = (ImageButton) v.findViewById(R.id.close);
		        
		        Button bt_fan_ti_zu_ci = (Button) v.findViewById(R.id.fan_ti_zu_ci);
		        bt_fan_ti_zu_ci.setVisibility(Button.VISIBLE);
		        
		        
		        /**
		         * 单个繁体字复制按钮监听器
		         * 作用：将点击的繁体的按钮中的内容复制到剪贴板
		         */
		        copy.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
						// Puts the button's character on the system clipboard as plain text, then
						// closes the dialog before the toast appears.
						ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
					    clipboard.setText(buttonFanTiZi.getText().toString());
					    dialog.dismiss();
					    showToast("复制成功");
					}
				});
		        
		        /**
		         * 对话框右下角的按钮添加到关注中的监听器
		         * 作用：将该繁体字及其对应简体字添加存储到关注中
		         */
		        confirm.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
						dialog.dismiss();
						/**
        		         * 点击关注后，将此繁体字及对应简体字存储
        		         */
        		        SharedPreferences preference = getSharedPreferences("data",Activity.MODE_PRIVATE);
        		        String str_fan_ti_zi_saved = preference.getString("saveFanTiZi", "");
        		        
        		       // Duplicate check is a substring search in the concatenated saved string.
        		       // If the text is already present anywhere, nothing is appended to either
        		       // string.
        		       if(str_fan_ti_zi_saved.indexOf(buttonFanTiZi.getText().toString())>=0){
        		    	   
        		    	   showToast("此繁体字已添加关注");
        		    	   
        		       }else
        		       {
        		    	   // One editor is reused for both writes. The first commit stores the
        		    	   // extended "saveFanTiZi", and the second adds "saveJianTiZi".
        		    	   SharedPreferences.Editor e = getSharedPreferences("data",Activity.MODE_PRIVATE).edit();
          		         
           		         String strMiddle = getSharedPreferences("data",Activity.MODE_PRIVATE).getString("saveFanTiZi", "");
           		         strMiddle+=buttonFanTiZi.getText().toString();//示例：在原有基础上添加新的繁体字
           		         e.putString("saveFanTiZi", strMiddle);//保存拼接的含有多个汉字的字符串
           		         e.commit();
           		         
           		         
           		         
           		         // The two saved strings grow in step, one append each per save. When
           		         // every entry is a single character, position n in one corresponds to
           		         // position n in the other.
           		         strMiddle = getSharedPreferences("data",Activity.MODE_PRIVATE).getString("saveJianTiZi", "");
           		         strMiddle+=strJianTi;//在原有基础上添加一个新的简体字，所以首先获取原有复制好的简体字
           		         e.putString("saveJianTiZi", strMiddle);//保存拼接的含有多个汉字的字符串
           		         e.commit();
        		       }
					}
				});
		        
		        /**
		         * 用户点击关闭按钮所做的事情
		         * 作用：关闭对话框
		         */
		        close.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
						dialog.dismiss();
					}
				});
			}
		});
	}
}
