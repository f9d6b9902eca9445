package com.bellano.module_person.ui.simple

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.bellano.module_person.R

/**
 * Hosts one screen of the personal centre, the fragment named by the intent, with the intent's
 * extras as its arguments; the results of what it starts are handed on to it.
 */
class SimpleFragmentActivity : AppCompatActivity() {

    companion object {
        /** With a request code, the result comes back to the starting activity and its fragments. */
        fun start(context: Context, clazz: SimpleClazzEntity, bundle: Bundle? = null, requestCode: Int = -1) {
            val intent = Intent(context, SimpleFragmentActivity::class.java).putExtra("clazz", clazz.clazz.name)
            bundle?.let { intent.putExtras(it) }
            if (context is Activity && requestCode >= 0) context.startActivityForResult(intent, requestCode)
            else context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.person_activity_fragment)
        if (savedInstanceState == null) {
            val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, intent.getStringExtra("clazz")!!)
            fragment.arguments = intent.extras
            supportFragmentManager.beginTransaction().replace(R.id.person_fragment_container, fragment).commitNow()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        supportFragmentManager.fragments.forEach { it.onActivityResult(requestCode, resultCode, data) }
    }
}
