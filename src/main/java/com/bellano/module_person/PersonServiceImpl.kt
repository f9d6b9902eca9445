package com.bellano.module_person

import android.content.Context
import android.content.Intent
import app.sdk.callback.LifecycleCallback
import com.bellano.module_person.ui.PersonalMainActivity
import io.github.prototypez.appjoint.core.ServiceProvider

/**
 * The personal centre's entry that the main screen calls (an AppJoint service): its header image
 * calls openPersonalCenter.
 */
@ServiceProvider
class PersonServiceImpl : LifecycleCallback {
    /** Not called by the app. */
    override fun onCreate(context: Context) {}

    override fun openPersonalCenter(context: Context) {
        context.startActivity(Intent(context, PersonalMainActivity::class.java))
    }
}
