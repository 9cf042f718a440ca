/*
 * Shows one two-line passage read from the "data" preferences, with each character's pinyin above
 * it, followed by a stored explanation looked up by the first line. onCreate loads both lines and
 * fills the screen through initializeUI. It then shows a disclaimer dialog unless the user has
 * turned it off. showToast reports a missing explanation.
 */
package com.example.mali.baidu.hanzitopinyin;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.example.mali.data.prepare.DiZiGuiData;
import com.example.mali.dizigui.R;
import com.example.mali.util.CBAlignTextViewUtil;
import com.lidynast.customdialog.dialog.Effectstype;
import com.lidynast.customdialog.dialog.FlyTxtView;
import com.lidynast.customdialog.dialog.effects.BaseEffects;

public class ShowJieShiOfDiZiGui extends Activity{
	String str_shang  ;
	String str_xia  ;
	/**
	 * Preference keys. The passage lines are read from preferences rather than from the launching
	 * Intent, so they must be stored before this activity starts.
	 */
	static final String YUAN_WEN_SHANG = "yuanWenShang";
	static final String YUAN_WEN_XIA = "yuanWenXia";
	/**
	 * Holds 1 once the user chooses not to see the disclaimer again. Any other value, including
	 * the default 0, makes onCreate show it.
	 */
	static final String WHETHER_SHOW_SHENG_MING = "whetheShowShengMing";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.showjieshiofdizigui);
		str_shang = getSharedPreferences("data", MODE_PRIVATE).getString(YUAN_WEN_SHANG, "");
		str_xia = getSharedPreferences("data", MODE_PRIVATE).getString(YUAN_WEN_XIA, "");
		System.out.println("str_shang = " + str_shang);
		System.out.println("str_xia = " + str_xia);
		initializeUI(str_shang,str_xia);
		if (getSharedPreferences("data", MODE_PRIVATE).getInt(WHETHER_SHOW_SHENG_MING, 0) != 1) {
			showShengMing();
		}
		
		ImageButton return_calculator = (ImageButton)this
                .findViewById(R.id.return_calculator);
		return_calculator.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            	// The return button opens AboutUs as a new activity rather than finishing this
            	// one, so this screen stays on the back stack.
            	Intent it01 = new Intent(ShowJieShiOfDiZiGui.this,AboutUs.class);
				startActivity(it01);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
		
	}

	/**
	 * Each line needs at least seven characters: positions 0-2 and 4-6 fill matching pinyin and
	 * character views, while position 3 is never displayed. A shorter string, including the empty
	 * default from preferences, makes substring throw.
	 */
	public void initializeUI(String str_yuanwen_shang,String str_yuanwen_xia){
		
		TextView pinyin01 = (TextView)this.findViewById(R.id.pinyin01);  //根据某个汉字打印出其拼音
		// One char is passed to toPinYin, and the first reading it returns is displayed, as in
		// RenShiFanTiZi.
		pinyin01.setText(HanZiToPinYin.toPinYin(str_yuanwen_shang.substring(0,1).charAt(0))[0]);  //根据某个汉字打印出其拼音
		
		TextView pinyin02 = (TextView)this.findViewById(R.id.pinyin02);  //根据某个汉字打印出其拼音
		pinyin02.setText(HanZiToPinYin.toPinYin(str_yuanwen_shang.substring(1,2).charAt(0))[0]);
		
		TextView pinyin03 = (TextView)this.findViewById(R.id.pinyin03);  //根据某个汉字打印出其拼音
		pinyin03.setText(HanZiToPinYin.toPinYin(str_yuanwen_shang.substring(2,3).charAt(0))[0]);
		
		TextView pinyin05 = (TextView)this.findViewById(R.id.pinyin05);  //根据某个汉字打印出其拼音
		pinyin05.setText(HanZiToPinYin.toPinYin(str_yuanwen_shang.substring(4,5).charAt(0))[0]);
		
		TextView pinyin06 = (TextView)this.findViewById(R.id.pinyin06);  //根据某个汉字打印出其拼音
		pinyin06.setText(HanZiToPinYin.toPinYin(str_yuanwen_shang.substring(5,6).charAt(0))[0]);
		
		TextView pinyin07 = (TextView)this.findViewById(R.id.pinyin07);  //根据某个汉字打印出其拼音
		pinyin07.setText(HanZiToPinYin.toPinYin(str_yuanwen_shang.substring(6,7).charAt(0))[0]);
		
		Button hanzi01 = (Button)this.findViewById(R.id.hanzi01);
		hanzi01.setText(str_yuanwen_shang.substring(0,1));
		 
		Button hanzi02 = (Button)this.findViewById(R.id.hanzi02);  
		hanzi02.setText(str_yuanwen_shang.substring(1,2));  
		
		Button hanzi03 = (Button)this.findViewById(R.id.hanzi03);  
		hanzi03.setText(str_yuanwen_shang.substring(2,3));  
		
		Button hanzi05 = (Button)this.findViewById(R.id.hanzi05);  
		hanzi05.setText(str_yuanwen_shang.substring(4,5));  
		
		Button hanzi06 = (Button)this.findViewById(R.id.hanzi06);
		hanzi06.setText(str_yuanwen_shang.substring(5,6));  
		
		Button hanzi07 = (Button)this.findViewById(R.id.hanzi07);  
		hanzi07.setText(str_yuanwen_shang.substring(6,7));  
		
		TextView pinyin11 = (TextView)this.findViewById(R.id.pinyin11);  //根据某个汉字打印出其拼音
		pinyin11.setText(HanZiToPinYin.toPinYin(str_yuanwen_xia.substring(0,1).charAt(0))[0]);
		
		TextView pinyin12 = (TextView)this.findViewById(R.id.pinyin12);  //根据某个汉字打印出其拼音
		pinyin12.setText(HanZiToPinYin.toPinYin(str_yuanwen_xia.substring(1,2).charAt(0))[0]);
		
		TextView pinyin13 = (TextView)this.findViewById(R.id.pinyin13);  //根据某个汉字打印出其拼音
		pinyin13.setText(HanZiToPinYin.toPinYin(str_yuanwen_xia.substring(2,3).charAt(0))[0]);
		
		TextView pinyin15 = (TextView)this.findViewById(R.id.pinyin15);  //根据某个汉字打印出其拼音
		pinyin15.setText(HanZiToPinYin.toPinYin(str_yuanwen_xia.substring(4,5).charAt(0))[0]);
		
		TextView pinyin16 = (TextView)this.findViewById(R.id.pinyin16);  //根据某个汉字打印出其拼音
		pinyin16.setText(HanZiToPinYin.toPinYin(str_yuanwen_xia.substring(5,6).charAt(0))[0]);
		
		TextView pinyin17 = (TextView)this.findViewById(R.id.pinyin17);  //根据某个汉字打印出其拼音
		pinyin17.setText(HanZiToPinYin.toPinYin(str_yuanwen_xia.substring(6,7).charAt(0))[0]);
		
		Button hanzi11 = (Button)this.findViewById(R.id.hanzi11);
		hanzi11.setText(str_yuanwen_xia.substring(0,1));
		 
		Button hanzi12 = (Button)this.findViewById(R.id.hanzi12);  
		hanzi12.setText(str_yuanwen_xia.substring(1,2));  
		
		Button hanzi13 = (Button)this.findViewById(R.id.hanzi13);  
		hanzi13.setText(str_yuanwen_xia.substring(2,3));  
		
		Button hanzi15 = (Button)this.findViewById(R.id.hanzi15);  
		hanzi15.setText(str_yuanwen_xia.substring(4,5));  
		
		Button hanzi16 = (Button)this.findViewById(R.id.hanzi16);
		hanzi16.setText(str_yuanwen_xia.substring(5,6));  
		
		Button hanzi17 = (Button)this.findViewById(R.id.hanzi17);  
		hanzi17.setText(str_yuanwen_xia.substring(6,7));  
		
		// The explanation map is keyed by the whole first line; the second line plays no part in
		// the lookup.
		String js_singleline = DiZiGuiData.dizigui_js.get(str_yuanwen_shang);
		if(js_singleline == null ){
			showToast("没有的到解释");
		} else{
			TextView jieshi = (TextView)this.findViewById(R.id.jieshi);
			// Six leading spaces indent the paragraph, and the text passes through
			// replacePunctuation before display.
			jieshi.setText("      "+CBAlignTextViewUtil.replacePunctuation(js_singleline));
		}
		
		
	}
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
	
	/**
	 * The dialog's text and listeners are set up here. Only "not show later" stores the flag, so
	 * closing or cancelling lets the disclaimer appear again the next time onCreate runs.
	 */
	public void showShengMing() {
		View view = LayoutInflater.from(this).inflate(
				R.layout.sheng_ming_software, null);
		final MyDialog dialog2 = new MyDialog(this, view,
				R.style.dialog);
		Window dialogWindow = dialog2.getWindow();
		WindowManager.LayoutParams p = dialogWindow.getAttributes();
		dialogWindow.setAttributes(p);
		
		// Despite its id, this view carries the disclaimer text, with the FlyTxtView animation
		// started on it.
		FlyTxtView single_fan_ti_zi = (FlyTxtView) view.findViewById(R.id.single_fan_ti_zi);
		 single_fan_ti_zi.setTextSize(25);
		 single_fan_ti_zi.setTextColor(getResources().getColor(R.color.gray04));
		 single_fan_ti_zi.setTexts("  您好，谢谢使用软件!\n软件的所有繁字体相关资料都是本人在网上和书上收集，可能会有错误，由于此软件错误导致的损失，本人概不负责.当然，非常欢迎大家指正错误。");
		 single_fan_ti_zi.startAnimation();
		
		// The slide effect is started on view after show.
		dialog2.show();
		BaseEffects animator= Effectstype.Slidetop.getAnimator();
		animator.setDuration(700);
		animator.start(view);
		Button not_show_later = (Button) view.findViewById(R.id.not_show_later);
		not_show_later.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				SharedPreferences.Editor editor = getSharedPreferences("data", MODE_PRIVATE).edit();
				editor.putInt(WHETHER_SHOW_SHENG_MING,1);
				// commit writes synchronously, so the flag is stored before the dialog is
				// dismissed.
				editor.commit();
				dialog2.dismiss();
			}
		});
		
		ImageButton close = (ImageButton) view.findViewById(R.id.close);
		close.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				dialog2.dismiss();
			}
		});
		
		Button cancel = (Button) view.findViewById(R.id.cancel);
		cancel.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				dialog2.dismiss();
			}
		});
	}

}
