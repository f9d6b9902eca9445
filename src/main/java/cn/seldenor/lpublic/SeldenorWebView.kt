/*
 * Shows a full-screen WebView opened through start with a type extra. Only type 2 loads a page,
 * the appUrl stored in preferences, and any other type leaves the view blank.
 */
package cn.seldenor.lpublic

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import app.base.common.util.PreferenceStore

/**
 * A web page of the service: type 2 is the page at the system settings' appUrl.
 */
class SeldenorWebView : Activity() {

    companion object {
        @JvmStatic
        fun start(context: Context, type: Int) {
            context.startActivity(Intent(context, SeldenorWebView::class.java).putExtra("type", type))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = WebView(this)
        setContentView(view)
        // A missing type reads as 0, and a missing appUrl falls back to the given default.
        if (intent.getIntExtra("type", 0) == 2) view.loadUrl(PreferenceStore.get(this, "appUrl", "").toString())
    }
}
