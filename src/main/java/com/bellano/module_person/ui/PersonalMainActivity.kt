/*
 * Styles the status bar, shows the personal main layout and opens PersonalOrderFragment inside
 * SimpleFragmentActivity when the order view is tapped.
 */
package com.bellano.module_person.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import lib.base.common.util.StatusBarUtils
import com.bellano.module_person.R
import com.bellano.module_person.ui.order.PersonalOrderFragment
import com.bellano.module_person.ui.simple.SimpleClazzEntity
import com.bellano.module_person.ui.simple.SimpleFragmentActivity

class PersonalMainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 设置状态栏样式
        StatusBarUtils.setStatusBarStyle(window)
        setContentView(R.layout.personal_activity_main)
        // The !! makes a layout without person_main_order throw here instead of silently leaving
        // the tap unhandled.
        findViewById<View>(R.id.person_main_order)!!.setOnClickListener {
            SimpleFragmentActivity.start(this, SimpleClazzEntity(PersonalOrderFragment::class.java))
        }
    }
}
