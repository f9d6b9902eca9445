/*
 * Implements the PlatformSdk service that AppJoint exposes to other modules, giving them access to
 * the app's main and splash screens and its payment entry without referencing those activity
 * classes directly. The open methods build explicit Intents for MainActivity and start them from
 * whatever context the caller supplies. getMainRouteService scans the shared ActivityStack for a
 * live MainActivity and returns it only when it also implements RouteService. Payment requests are
 * forwarded to WXPayEntryActivity together with the caller's callback.
 */
package app.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log

import cn.seldenor.lpublic.other.videowindow.FloatVideoWindowService
import cn.seldenor.shiquancx.driver.MainActivity
import cn.seldenor.shiquancx.driver.SplashActivity
import cn.seldenor.shiquancx.driver.wxapi.WXPayEntryActivity

import app.sdk.callback.PlatformSdk
import app.base.common.config.RouteService
import app.base.common.util.ActivityStack
import app.base.common.util.DebugConfig

import io.github.prototypez.appjoint.core.ServiceProvider

@ServiceProvider
class MainServiceImpl : PlatformSdk {
    /**
     * NEW_TASK is set because the context may be an Application or Service, and Android refuses to
     * start an activity from those without it.
     */
    override fun openMain(context: Context) {
        var intent = Intent(context, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        context.startActivity(intent)
    }

    /**
     * Returns the KClass string form (the word class plus the qualified name), so it should be
     * compared only with strings built the same way.
     */
    override fun getMainActivityName(): String {
        return MainActivity::class.toString()
    }

    override fun getSplashActivityName(): String {
        return SplashActivity::class.toString()
    }

    override fun getMainRouteService(): RouteService? {
        val list = ActivityStack.getActivities()
        var activity: Activity? = null
        // first running MainActivity, if any
        for (item in list) {
            // Matching on the exact class string means a subclass of MainActivity would not match;
            // the first match in stack order wins.
            if (MainActivity::class.toString() == item::class.toString()) {
                activity = item
                break
            }
        }
        // Yields null both when no MainActivity is on the stack and when the one found does not
        // implement RouteService.
        return if (activity is RouteService)
            activity
        else null
    }

    override fun bringMainToFront(context: Context) {
        if (DebugConfig.isDebug()) {
            Log.e("GLOBL_LOG_PREFIX-->" + FloatVideoWindowService::class.simpleName, "$context-----")
        }
        val intent = Intent(context, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // The launcher category, together with NEW_TASK, mirrors a start from the home screen, so
        // Android can bring an existing task forward; setPackage(null) leaves the explicit
        // component as the only target.
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setPackage(null);
        context.startActivity(intent)
    }

    override fun start() {
    }

    override fun pay(
        partnerId: String,
        prepayId: String,
        nonceStr: String,
        timeStamp: String,
        sign: String,
        callback: PlatformSdk.PayCallback
    ) {
        // Arguments are forwarded exactly as received, with no checks here, and the callback is
        // handed over with them.
        WXPayEntryActivity.gotoWechatPay(partnerId, prepayId, nonceStr, timeStamp, sign, callback)
    }

    /**
     * Unlike openMain, this sets no flags and leaves them to the caller.
     */
    override fun createMainIntent(context: Context): Intent {
        return Intent(context, MainActivity::class.java)
    }

}
