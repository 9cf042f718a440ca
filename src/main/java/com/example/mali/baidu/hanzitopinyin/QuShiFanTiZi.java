/*
 * Displays the qu_shi_fan_jian_zi layout as a screen and adds no behaviour of its own.
 */
package com.example.mali.baidu.hanzitopinyin;

import android.app.Activity;
import android.os.Bundle;

import com.example.mali.dizigui.R;

public class QuShiFanTiZi extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qu_shi_fan_jian_zi);
    }
}
