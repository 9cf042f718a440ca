/*
 * Converts the typed text between simplified and traditional Chinese and shows the result in a
 * dialog. Each conversion button stores the input in str_show_up and the converted text in
 * str_show_down. It then calls changeMethod, which either shows a toast for an empty result or
 * calls getResultOfShow to split both strings into rows of five character pairs in the static
 * result_of_show list. listToString and showPinYinAndHanZiString rebuild a two-line copy text from
 * those rows. AltColorAdapter lays each row out in a ListView and gives every character button a
 * click handler from AddFanTiZiListener, which opens a per-character dialog offering pinyin, copy
 * and a save to SharedPreferences.
 */
package com.example.mali.baidu.hanzitopinyin;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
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

public class MainActivity extends Activity {
    EditText inputView;
    /**
     * Rows of the result grid, one map per row of up to five columns: keys piyin01 to piyin05 hold
     * input characters, and hanzi01 to hanzi05 hold the converted ones. The list is static, so it
     * outlives a single activity instance; each conversion click clears it before getResultOfShow
     * refills it.
     */
    static List<Map<String, Object>> result_of_show = new ArrayList<Map<String, Object>>();
    ListView result_pinyin_of_result;
    AltColorAdapter simpleAdapter_result_pinyin_of_result;
    TextView textview_str_hanzi_and_pinyin;
    Button button_clear;
    Button jianTiZi;
    Button fanTiZi;
    Button button_exit;
    /**
     * True after the traditional button and false after the simplified one. It decides the dialog
     * labels, the toast text, and which side of a character pair is saved as traditional.
     */
    Boolean isChangeToFanTi = true;

    /**
     * Text as typed when a conversion button was pressed.
     */
    String str_show_up = "";
    /**
     * Converted text. getResultOfShow reads it at the same indexes as str_show_up, so it must be
     * at least as long as the input.
     */
    String str_show_down = "";
    Button button = null;
    Button button_middle = null;
    TextView textview_pinyin = null;

    /**
     * Filled by listToString: str_pinyin joins the input characters of all rows in order, and
     * str_hanzi joins the converted ones.
     */
    String str_pinyin = "";
    String str_hanzi = "";
    /**
     * Two-line text built by showPinYinAndHanZiString and put on the clipboard by the copy-both
     * button.
     */
    String str_show = "";

    RelativeLayout layout_goto_helper;
    RelativeLayout layout_goto_aboutus;
    private Effectstype effectType = Effectstype.RotateLeft;
    BaseEffects animator;
    /**
     * listToString resets this and recounts it, adding one per column across all rows.
     */
    int num_hanzi; //一共有几个汉字
    /**
     * AltColorAdapter.getView writes this on each loop pass, so it holds 5 after any row is bound.
     */
    int which_hanzi_button_click; //当前点击了第几列的汉字

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        inputView = (EditText) findViewById(R.id.input);
        ImageButton return_calculator = (ImageButton) findViewById(R.id.return_calculator);
        return_calculator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // overridePendingTransition is called right after finish so that the left push
                // transition applies to this exit.
                finish();
                MainActivity.this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
        // The field animator uses the RotateLeft effect; the dialogs below create their own
        // Slidetop animators instead.
        animator = effectType.getAnimator();
        animator.setDuration(700); //设置动画时间
        inputView.setEnabled(true);
        inputView.setFocusable(true);

        button_clear = (Button) findViewById(R.id.button_clear);
        button_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputView.setText("");
            }
        });

        layout_goto_helper = (RelativeLayout) findViewById(R.id.layout_goto_helper);
        layout_goto_aboutus = (RelativeLayout) findViewById(R.id.layout_goto_aboutus);


        fanTiZi = (Button) findViewById(R.id.fanTiZi);
        //自定义监听类
        fanTiZi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing comes first because getResultOfShow only appends; without it, the rows
                // of the previous conversion would stay in the grid.
                result_of_show.clear();
                str_show_up = inputView.getText().toString();
                // An empty conversion result makes changeMethod show the toast instead of a
                // dialog.
                str_show_down = GetFanOrJianHanZiString.toFanTi(str_show_up);
                isChangeToFanTi = true;
                changeMethod(fanTiZi);
            }
        });

        jianTiZi = (Button) findViewById(R.id.jianTiZi);
        //自定义监听类
        jianTiZi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same clearing as the traditional button, so old rows do not carry over.
                result_of_show.clear();
                str_show_up = inputView.getText().toString();
                str_show_down = GetFanOrJianHanZiString.toJianTi(str_show_up);
                // Setting the flag to false swaps the dialog labels and the sides of a saved pair.
                isChangeToFanTi = false;
                changeMethod(jianTiZi);
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    /**
     * Shows a toast by the pressed button when the converted text is empty; otherwise it shows the
     * result dialog built from result_of_show. The caller must set both conversion strings and
     * isChangeToFanTi first, as the two button handlers do.
     */
    public void changeMethod(Button buttonClick) {
        if (str_show_down.equals("")) {
            //加载自定义Toast布局
            View view = LayoutInflater.from(MainActivity.this).inflate(R.layout.toast_show, null);
            //创建Toast
            Toast toast = new Toast(MainActivity.this);
            toast.setDuration(Toast.LENGTH_SHORT);
            //为Toas添加View
            toast.setView(view);
            //获取跟随手指点击的位置，使Toast显示跟随点击位置
            final int[] location = new int[2];
            buttonClick.getLocationOnScreen(location);
            final int toastX = location[0], toastY = location[1];
            // The toast's top edge sits a quarter of the button's height above the button's top on
            // screen. For example, a button at y=1200 with height 80 gives a y offset of 1180.
            toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, toastY - (buttonClick.getHeight() / 4));
            //显示Toast
            toast.show();
        } else {
            // Fills result_of_show; listToString then flattens it back into str_pinyin and
            // str_hanzi and counts num_hanzi.
            getResultOfShow();
            System.out.println("result_of_show的size() = " + result_of_show.size());
            System.out.println("result_of_show = " + result_of_show);
            listToString(result_of_show);
            System.out.println("str_pinyin = " + str_pinyin);
            System.out.println("String str_hanzi = " + str_hanzi);

            //加载自定义View布局
            View view = LayoutInflater.from(MainActivity.this).inflate(R.layout.result_of_change, null);
            final MyDialog dialog = new MyDialog(MainActivity.this, view, R.style.dialog);


            Window dialogWindow = dialog.getWindow();
            WindowManager m = getWindowManager();
            Display d = m.getDefaultDisplay(); // 获取屏幕宽、高用
            WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
            // The dialog takes 90% of the display in each direction, truncated by the int cast; a
            // 1080x1920 display gives 972x1728.
            p.height = (int) (d.getHeight()*0.9); // 高度设置为屏幕的0.9
            p.width = (int) (d.getWidth() * 0.9); // 宽度设置为屏幕的0.9
            dialogWindow.setAttributes(p);


            //弹出对话框
            dialog.show();
            // This local animator shadows the field. It slides the dialog content in from the top
            // over 700 ms and starts right after show.
            BaseEffects animator = Effectstype.Slidetop.getAnimator();
            animator.setDuration(700); //设置动画时间
            animator.start(view);

            final Button copyFanTi = (Button) view.findViewById(R.id.copyFanTi);
            final Button copyFanTiAndJianTi = (Button) view.findViewById(R.id.copyFanTiAndJianTi);
            final ImageButton close = (ImageButton) view.findViewById(R.id.close);
            Button change_result_head = (Button) view.findViewById(R.id.change_result_head);

            if (isChangeToFanTi) {
                copyFanTi.setText("复制繁体");
                change_result_head.setText("繁体转换结果");
            } else {
                copyFanTi.setText("复制简体");
                change_result_head.setText("简体转换结果");
            }
            // Copies str_show, which showPinYinAndHanZiString builds below before any click can
            // happen.
            copyFanTiAndJianTi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    System.out.println("复制拼音和汉字的内容 =  " + str_show);
                    clipboard.setText(str_show);
                    dialog.dismiss();
                    //利用自定义Toast显示信息
                    showToast("繁体和简体复制成功");
                }
            });

            textview_str_hanzi_and_pinyin = (TextView) view.findViewById(R.id.textview_str_hanzi_and_pinyin);
            // Repeats the earlier flatten; listToString resets its outputs first, so the strings
            // come out the same and num_hanzi is not doubled.
            listToString(result_of_show);
            // showPinYinAndHanZiString writes into the TextView assigned just above, so that
            // assignment must come first.
            showPinYinAndHanZiString();

            copyFanTi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // Copies only the converted text.
                    clipboard.setText(str_show_down);

                    //利用自定义Toast显示信息
                    if (isChangeToFanTi) {
                        showToast("繁体复制成功");
                    } else {
                        showToast("简体复制成功");
                    }
                    dialog.dismiss();
                }
            });

            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            //初始化适配器
            simpleAdapter_result_pinyin_of_result = new AltColorAdapter(MainActivity.this,
                    result_of_show, R.layout.singleine,
                    new String[]{"piyin01", "piyin02", "piyin03", "piyin04", "piyin05",
                            "hanzi01", "hanzi02", "hanzi03", "hanzi04", "hanzi05", },

                    new int[]{R.id.pinyin0001, R.id.pinyin0002, R.id.pinyin0003,R.id.pinyin0004,R.id.pinyin0005,
                            R.id.hanzi01, R.id.hanzi02, R.id.hanzi03, R.id.hanzi04, R.id.hanzi05,});
            result_pinyin_of_result = (ListView) view.findViewById(R.id.result_pinyin_of_result);
            result_pinyin_of_result.setDividerHeight(0); //去除分割线
            // Each key in the from array maps to the view id at the same index, so piyin01 fills
            // pinyin0001 and hanzi01 fills the hanzi01 button. A key missing from a short last row
            // leaves that view empty.
            result_pinyin_of_result.setAdapter(simpleAdapter_result_pinyin_of_result);
            // Rows enter with the staggered fade-and-drop built by getListAnimation.
            result_pinyin_of_result.setLayoutAnimation(getListAnimation());
        }
    }

    //设置适配器加载动画
    public static LayoutAnimationController getListAnimation() {
        //AnimationSet对象，子动画的集合
        AnimationSet set = new AnimationSet(true);
        //alpha效果，透明度变化
        Animation animation = new AlphaAnimation(0.0f, 1.0f);
        //设置动画执行时间
        animation.setDuration(300);
        set.addAnimation(animation);
        //列表动画效果
        animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f
        );
        // The translate moves each row down from one of its own heights above its place (-1.0
        // relative to self) to its final position.
        animation.setDuration(500); //设置动画时间
        set.addAnimation(animation); //添加到一个组合动画中
        //动画加载到ListView上
        LayoutAnimationController controller = new LayoutAnimationController(set, 0.5f);
        // The 0.5 delay is a fraction of the set's duration, which is its longest child at 500 ms.
        // Each row therefore starts 250 ms after the one before; for example, row 3 starts at 750
        // ms.
        return controller;
    }


    /**
     * SimpleAdapter that, after the normal binding, attaches a character dialog to each of the
     * five hanzi buttons in a row; otherwise it binds exactly like SimpleAdapter.
     */
    public class AltColorAdapter extends SimpleAdapter {
        public AltColorAdapter(Context context, List<? extends Map<String, ?>> data, int resource, String[] from, int[] to) {
            super(context, data, resource, from, to);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // super binds the row texts first, so the pinyin TextViews read below already hold
            // this row's input characters.
            View localView = super.getView(position, convertView, parent);
            //每次进入主界面时需要在此对列表设置监听
            System.out.println("位置信息等于  position---=" + position);
            // Covers columns 1 to 5. Each button gets a new listener on every bind, replacing the
            // one left from a recycled row.
            for (int i = 1; i < 6; i++) {
                which_hanzi_button_click = i;
                switch (i) {
                    case 1:
                        Button button_hanzi001 = (Button) localView.findViewById(R.id.hanzi01);
                        TextView textview_pinyin001 = (TextView) localView.findViewById(R.id.pinyin0001);
                        // Passes the column's input character; for an empty column of a short last
                        // row this is the empty string.
                        AddFanTiZiListener(button_hanzi001, textview_pinyin001.getText().toString());
                        break;
                    case 2:
                        Button button_hanzi002 = (Button) localView.findViewById(R.id.hanzi02);
                        TextView textview_pinyin002 = (TextView) localView.findViewById(R.id.pinyin0002);
                        AddFanTiZiListener(button_hanzi002, textview_pinyin002.getText().toString());
                        break;
                    case 3:
                        Button button_hanzi003 = (Button) localView.findViewById(R.id.hanzi03);
                        TextView textview_pinyin003 = (TextView) localView.findViewById(R.id.pinyin0003);
                        AddFanTiZiListener(button_hanzi003, textview_pinyin003.getText().toString());
                        break;
                    case 4:
                        Button button_hanzi004 = (Button) localView.findViewById(R.id.hanzi04);
                        TextView textview_pinyin004 = (TextView) localView.findViewById(R.id.pinyin0004);
                        AddFanTiZiListener(button_hanzi004, textview_pinyin004.getText().toString());
                        break;
                    case 5:
                        Button button_hanzi005 = (Button) localView.findViewById(R.id.hanzi05);
                        TextView textview_pinyin005 = (TextView) localView.findViewById(R.id.pinyin0005);
                        AddFanTiZiListener(button_hanzi005, textview_pinyin005.getText().toString());
                        break;
                    default:
                        break;
                }
            }
            return localView;
        }
    }

    /**
     * Shows the given text on the button inside the custom toast, centred on screen. The parameter
     * hides the field of the same name.
     */
    public void showToast(String str_show) {
        //加载自定义Toast布局
        View view = LayoutInflater.from(MainActivity.this).inflate(R.layout.toast_show, null);
        //创建Toast
        Toast toast = new Toast(MainActivity.this);
        toast.setDuration(Toast.LENGTH_SHORT);
        //为Toas添加View
        toast.setView(view);
        Button button_str_show = (Button) view.findViewById(R.id.button_str_show);
        button_str_show.setText(str_show);
        toast.setGravity(Gravity.CENTER, 0, 0);
        //显示Toast
        toast.show();
    }


    /**
     * Splits str_show_up and str_show_down into rows of five, pairing characters at the same
     * index, and appends the rows to result_of_show. For 7 input characters, row 0 gets columns 1
     * to 5 and row 1 gets columns 1 and 2, giving 2 rows. It only appends, so callers clear the
     * list first; empty input appends one empty map.
     */
    public void getResultOfShow() {
        Map<String, Object> pinyin_and_hanzi = new HashMap<String, Object>();
        // Resets both HanZiToPinYin counters to 0 before each build.
        HanZiToPinYin.num_duoyinzi = 0;
        HanZiToPinYin.num_feihanzi = 0;
        for (int i = 0; i < str_show_up.length(); i++) {

            System.out.println("第" + i + "次运行");
            // Index i must also be valid in the converted string, or substring throws.
            String hanzi = str_show_down.substring(i, i + 1);  //取汉字
            System.out.println("第" + i + "次运行汉字 = " + hanzi);
            String pinyin = str_show_up.substring(i, i + 1);   //取拼音
            switch (i % 5) {
                case 0: //如果是第一个，创建一个新的map
                    // At every fifth character except the first, the finished row is stored and a
                    // new map is started.
                    if (i != 0) {
                        System.out.println("pinyin_and_hanzi = " + pinyin_and_hanzi);
                        result_of_show.add(pinyin_and_hanzi);
                        pinyin_and_hanzi = new HashMap<String, Object>();
                        System.out.println("result_of_show的size() = " + result_of_show.size());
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
                default:
                    break;
            }
        }
        // Stores the last row, which may hold fewer than five columns.
        result_of_show.add(pinyin_and_hanzi);
    }

    /**
     * Binds a detail dialog to one character button. strJianTi is the column's input character,
     * which is the simplified form only when isChangeToFanTi is true.
     */
    public void AddFanTiZiListener(final Button buttonFanTiZi, final String strJianTi) {
        // The dialog is built anew on every click, so each tap gets its own view and listeners.
        buttonFanTiZi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //加载自定义View布局
                View view = LayoutInflater.from(MainActivity.this).inflate(R.layout.single_fan_ti_zi, null);
                final MyDialog dialog = new MyDialog(MainActivity.this, view, R.style.dialog);
                Window dialogWindow = dialog.getWindow();
                WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
                dialogWindow.setAttributes(p);
                BaseEffects animator = Effectstype.Slidetop.getAnimator();
                animator.setDuration(700); //设置动画时间
                animator.start(view);

                Button single_pin_yin = (Button) view.findViewById(R.id.single_pin_yin);
                String[] tempStrs;
                try {
                    String testHanzi = buttonFanTiZi.getText().toString();
                    // Only the first character on the button is looked up. An empty button, as on
                    // a short last row, makes charAt throw, and the click returns without a
                    // dialog.
                    tempStrs = HanZiToPinYin.toPinYin(testHanzi.charAt(0));
                } catch (Exception e) {
                    return;
                }

                // A null result counts as a non-Chinese character: the user gets a toast and no
                // dialog.
                if (tempStrs == null) {
                    showToast("您点击的不是汉字");
                } else {
                    // Shows the first reading returned.
                    single_pin_yin.setText(tempStrs[0]);
                    //弹出对话框
                    dialog.show();
                    // The button holds the converted character and strJianTi holds the input one,
                    // so the direction flag decides which is traditional. After a traditional
                    // conversion the button's character is traditional; after a simplified
                    // conversion the input character is.
                    final String strFanTi = isChangeToFanTi ? buttonFanTiZi.getText().toString() : strJianTi;
                    final String strJian = isChangeToFanTi ? strJianTi : buttonFanTiZi.getText().toString();

                    Button single_jian_ti_zi = (Button) view.findViewById(R.id.single_jian_ti_zi);
                    single_jian_ti_zi.setText(strJian);
                    Button single_fan_ti_zi = (Button) view.findViewById(R.id.single_fan_ti_zi);
                    single_fan_ti_zi.setText(strFanTi);

                    Button copy = (Button) view.findViewById(R.id.copy);
                    Button confirm = (Button) view.findViewById(R.id.confirm);
                    ImageButton close = (ImageButton) view.findViewById(R.id.close);
                    copy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                            // Copies the button's character, which is the converted side.
                            String textToCopy_FanTi = buttonFanTiZi.getText().toString();
                            clipboard.setText(textToCopy_FanTi);
                            dialog.dismiss();
                            //利用自定义Toast显示信息
                            showToast("复制成功");

                        }
                    });

                    confirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            String saveFanTiZi_In = getSharedPreferences("data", Context.MODE_PRIVATE).getString("saveFanTiZi", "");
                            // The saved traditional characters form one plain string, so the
                            // membership check is a substring search.
                            if (saveFanTiZi_In.indexOf(strFanTi) >= 0) {
                                showToast("此繁体字已添加关注");
                            } else {
                                SharedPreferences sp_write_dataBase = MainActivity.this.getSharedPreferences("data", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = sp_write_dataBase.edit();
                                // Appends to the stored string; for example, saved "ab" plus
                                // strFanTi "c" gives "abc". The simplified string grows in step
                                // below, so characters at equal positions pair up as long as each
                                // entry is one character.
                                String saveFanTiZi = getSharedPreferences("data", Context.MODE_PRIVATE).getString("saveFanTiZi", "") + strFanTi;
                                editor.putString("saveFanTiZi", saveFanTiZi);
                                editor.commit();

                                // The second put and commit on the same editor store the
                                // simplified side.
                                String saveJianTiZi = getSharedPreferences("data", Context.MODE_PRIVATE).getString("saveJianTiZi", "") + strJian;
                                editor.putString("saveJianTiZi", saveJianTiZi);
                                editor.commit();
                            }
                        }
                    });


                    close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }
            }
        });
    }


    /**
     * Walks every row and appends that row's columns in order. Each column adds two keys, so the
     * column count is half the map's size; a 3-column row runs n from 0 to 2. Columns must be
     * filled from 01 upward, as getResultOfShow does, or map.get returns null and toString throws.
     */
    public void listToString(List list) {
        // Outputs are reset so that repeated calls give the same result.
        str_pinyin = "";
        str_hanzi = "";
        num_hanzi=0;
        for (int i = 0; i < list.size(); i++) {
            Map<String, Object> map = (Map<String, Object>) list.get(i);
            System.out.println("外for循环运行0000000000000000");
            for (int n = 0; n < map.size() /2; n++) {
                System.out.println("内for循环运行0000000000000000");
                switch (n) {
                    case 0:
                        num_hanzi++;
                        str_pinyin += map.get("piyin01").toString();
                        str_hanzi += map.get("hanzi01").toString();
                        break;
                    case 1:
                        num_hanzi++;
                        str_pinyin += map.get("piyin02").toString();
                        str_hanzi += map.get("hanzi02").toString();
                        break;
                    case 2:
                        num_hanzi++;
                        str_pinyin += map.get("piyin03").toString();
                        str_hanzi += map.get("hanzi03").toString();
                        break;
                    case 3:
                        num_hanzi++;
                        str_pinyin += map.get("piyin04").toString();
                        str_hanzi += map.get("hanzi04").toString();
                        break;
                    case 4:
                        num_hanzi++;
                        str_pinyin += map.get("piyin05").toString();
                        str_hanzi += map.get("hanzi05").toString();
                        break;
                    default:
                        break;
                }
            }
        }
    }

    // 将result_of_show中第hang行、第lie列的拼音改为changeTo
    public void changePinYinInMapOfList(List list, int hang, int lie, String changeTo) {
        // lie counts from 0, so lie 0 sets piyin01; values outside 0 to 4 change nothing. list.get
        // throws if hang is past the end of the list.
        Map<String, Object> map = (Map<String, Object>) list.get(hang);
        switch (lie) {
            case 0:
                map.put("piyin01", changeTo);
                break;
            case 1:
                map.put("piyin02", changeTo);
                break;
            case 2:
                map.put("piyin03", changeTo);
                break;
            case 3:
                map.put("piyin04", changeTo);
                break;
            case 4:
                map.put("piyin05", changeTo);
                break;
            default:
                break;
        }
    }

    /**
     * Builds str_show as two lines: the input under the label of its own script and the converted
     * text under the other label. For example, a traditional conversion gives 简体: input, then 繁体:
     * result. Every num_hanzi branch builds the same text, and nothing is written when
     * result_of_show is empty.
     */
    public void showPinYinAndHanZiString() {
        System.out.println("showPinYinAndHanZiString()运行0000000000000000");
        str_show = "";
        if (result_of_show.size() >= 1) {
            System.out.println("showPinYinAndHanZiString()运行111111111111111111");

            if (isChangeToFanTi) {
                if (num_hanzi == 1) {
                    str_show = "简体:" + str_pinyin + "\n" + "繁体:" + str_hanzi;
                } else if (num_hanzi == 2) {
                    str_show = "简体:" + str_pinyin + "\n" + "繁体:" + str_hanzi;
                } else {
                    str_show = "简体:" + str_pinyin + "\n" + "繁体:" + str_hanzi;
                }
            } else {
                if (num_hanzi == 1) {
                    str_show = "繁体:" + str_pinyin + "\n" + "简体:" + str_hanzi;
                } else if (num_hanzi == 2) {
                    str_show = "繁体:" + str_pinyin + "\n" + "简体:" + str_hanzi;
                } else {
                    str_show = "繁体:" + str_pinyin + "\n" + "简体:" + str_hanzi;
                }
            }
            System.out.println("showPinYinAndHanZiString()运行22222222222222222");
            // textview_str_hanzi_and_pinyin must already be set, as changeMethod does before
            // calling this.
            textview_str_hanzi_and_pinyin.setText(str_show);
        }
    }

}
