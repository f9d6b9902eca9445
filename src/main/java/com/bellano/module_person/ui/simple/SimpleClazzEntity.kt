package com.bellano.module_person.ui.simple

import androidx.fragment.app.Fragment

/** The screen that SimpleFragmentActivity is to host. */
data class SimpleClazzEntity(val clazz: Class<out Fragment>)
