package com.bellano.module_person.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import lib.base.common.util.StatusBarUtils
import com.bellano.module_person.R

class PersonalMainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 设置状态栏样式
        StatusBarUtils.setStatusBarStyle(window)
        setContentView(R.layout.personal_activity_main)
    }
}
