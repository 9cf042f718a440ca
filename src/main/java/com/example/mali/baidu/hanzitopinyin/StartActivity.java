/*
 * Home screen for choosing a chapter. Nine image buttons pass the indices 0 to 8 to goToShowPage,
 * which stores the index under "whichZhangJie" in the "data" preferences and starts
 * LoadingActivity. XinJing reads that same key to pick its text. A help row opens AboutUs with a
 * left-push transition. onCreate builds a non-cancelable loading dialog once and keeps it in
 * progressDialog, which the focus callback and the Handler later hide or dismiss.
 */
package com.example.mali.baidu.hanzitopinyin;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.example.mali.dizigui.R;

public class StartActivity extends Activity {

	

	//参数名
		static final String WHETHER_SHOW_SHENG_MING = "whetheShowShengMing";
		AnimationDrawable animationDrawable;
		LinearLayout loading;
	private Dialog progressDialog;
	/**
	 * Dismisses progressDialog for any message it receives. It relies on onCreate having already
	 * assigned the dialog; otherwise the call would hit null.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
		progressDialog.dismiss();
		};
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.start);
		
		// Built but not shown here. createLoadingDialog returns the dialog unshown, so some later
		// caller must call show() before hide or dismiss has any visible effect.
		progressDialog=createLoadingDialog(this);
		
		RelativeLayout layout_goto_aboutus = (RelativeLayout) findViewById(R.id.layout_goto_helper);
		layout_goto_aboutus.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent it01 = new Intent(StartActivity.this,AboutUs.class);
				startActivity(it01);
				overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
			}
		});
		
		// The buttons pass indices in the order ru_ze_xiao 1 through yu_li_xue_wen 7, with zong_xu
		// 0 and all_zhang_jie 8. In XinJing, 0 and 8 both start reading at key 1, and each other
		// index has its own starting key.
		ImageButton zong_xu = (ImageButton) findViewById(R.id.zong_xu);
		zong_xu.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				goToShowPage(0);
			}
		});
		
		ImageButton ru_ze_xiao = (ImageButton) findViewById(R.id.ru_ze_xiao);
		ru_ze_xiao.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				goToShowPage(1);
			}
		});
		
		ImageButton chu_ze_ti = (ImageButton) findViewById(R.id.chu_ze_ti);
		chu_ze_ti.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				goToShowPage(2);
			}
		});
		
		ImageButton jin = (ImageButton) findViewById(R.id.jin);
		jin.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				goToShowPage(3);
			}
		});
		
		ImageButton xin = (ImageButton) findViewById(R.id.xin);
		xin.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				goToShowPage(4);
			}
		});
		
		ImageButton fan_ai_zhong = (ImageButton) findViewById(R.id.fan_ai_zhong);
		fan_ai_zhong.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				goToShowPage(5);
			}
		});
		
		ImageButton qin_ren = (ImageButton) findViewById(R.id.qin_ren);
		qin_ren.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				goToShowPage(6);
			}
		});
		
		ImageButton yu_li_xue_wen = (ImageButton) findViewById(R.id.yu_li_xue_wen);
		yu_li_xue_wen.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				goToShowPage(7);
			}
		});
		
		ImageButton all_zhang_jie = (ImageButton) findViewById(R.id.all_zhang_jie);
		all_zhang_jie.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				goToShowPage(8);
			}
		});
	}
	   
	
	 /**
	  * Pauses the calling thread for 2000 ms. If interrupted, it prints the stack trace and
	  * returns early instead of rethrowing.
	  */
	 private void spandTimeMethod() {  
	        try {  
	            Thread.sleep(2000);  //1000ms=1s
	        } catch (InterruptedException e) {  
	            e.printStackTrace();  
	        }  
	    }  
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Acts only on focus loss. hide() keeps the dialog attached, so it can be shown again
		// later, whereas dismiss() in the Handler tears it down.
		if (!hasFocus) {
			if (progressDialog != null) {
				progressDialog.hide();
			}
		}
	}
	
	
	public void goToShowPage(int mode){
		SharedPreferences.Editor edit = getSharedPreferences("data",Activity.MODE_PRIVATE).edit();
		edit.putInt("whichZhangJie", mode);
		// commit() writes synchronously, so the chapter index is already stored when the started
		// activity reads the "data" preferences.
		edit.commit();
		Intent it01 = new Intent(StartActivity.this,LoadingActivity.class);
		startActivity(it01);
	}
	/**

	 * 得到自定义的progressDialog

	 * @param context

	 * @return

	 */

	public Dialog createLoadingDialog(Context context) {		 
    	 LayoutInflater inflater = LayoutInflater.from(context);
         // Inflated with a null parent, so the root's layout params come from setContentView below
         // rather than from the XML.
         View v = inflater.inflate(R.layout.customprogressdialog, null);// 得到加载view
         ImageView spaceshipImage = (ImageView) v.findViewById(R.id.loadingImageView);
         
      // 加载动画
         Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(
                 context, R.anim.loading);
  
  
         // The loading animation starts on the image view before the dialog is shown, so it is
         // already running when the view appears.
         spaceshipImage
        		 .startAnimation(hyperspaceJumpAnimation);
         Dialog loadingDialog = new Dialog(context, R.style.dialog);// 创建自定义样式dialog

         loadingDialog.setCancelable(false);// 不可以用"返回键"取消
         loadingDialog.setContentView(v, new LinearLayout.LayoutParams(
                 LinearLayout.LayoutParams.FILL_PARENT,
                 LinearLayout.LayoutParams.FILL_PARENT));// 设置布局
		return loadingDialog;

	}
	

	/**
	 * Inflates a fresh view on every call and shows it in a MyDialog without keeping a reference.
	 * It then sleeps the calling thread for 1000 ms, and interruption is printed and ignored.
	 */
	public void showLoading(){			 
		View v = LayoutInflater.from(this).inflate(R.layout.customprogressdialog, null);// 得到加载view
        MyDialog dialog = new MyDialog(this, v, R.style.dialog);
    	
        dialog. show();
        try {
        	Thread.sleep(1000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
