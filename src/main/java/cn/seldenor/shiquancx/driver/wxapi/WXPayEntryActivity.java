package cn.seldenor.shiquancx.driver.wxapi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.seldenor.lpublic.base.BaseApplication;

import com.alibaba.fastjson.JSON;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import app.sdk.callback.PlatformSdk;

/**
 * WeChat delivers payment results to this activity, and handleIntent routes them to onReq or
 * onResp.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    public IWXAPI api;
    public static PlatformSdk.PayCallback mCallback;

    /**
     * 微信支付
     *
     * @param partnerId  商家向财付通申请的商家id*必填
     * @param prepayId   预支付订单*必填
     * @param nonceStr   随机串，防重发*必填
     * @param timeStamp  时间截，这里是秒级时间戳
     * @param sign       商家根据微信开放平台文档对数据做的签名
     * @param callback 支付结果回调
     */
    public static void gotoWechatPay(String partnerId, String prepayId, String nonceStr, String timeStamp, String sign, PlatformSdk.PayCallback callback) {
        IWXAPI api = BaseApplication.get().getWxApi();
        // Static because the result arrives in a separate activity instance that WeChat launches.
        // Each call replaces the previous callback, so only the most recent payment gets a result.
        WXPayEntryActivity.mCallback = callback;
        //初始化微信支付的参数
        String appId = "YOUR_WECHAT_APP_ID";
        PayReq req = new PayReq();
        req.appId = appId;
        //商家向财付通申请的商家id
        req.partnerId = partnerId;
        //预支付订单
        req.prepayId = prepayId;
        //商家根据财付通文档填写的数据和签名
        req.packageValue = "Sign=WXPay";
        //随机串，防重发
        req.nonceStr = nonceStr;
        //时间截，这里是秒级时间戳
        req.timeStamp = timeStamp;
        //商家根据微信开放平台文档对数据做的签名
        req.sign = sign;
        //发起支付
        boolean sent = api.sendReq(req);
        // This only says whether the request was handed to WeChat; the payment outcome comes later
        // in onResp.
        Log.i("WXPayEntryActivity", "sendReq=" + sent);
        // Not handed over (no WeChat on the device): the payment has failed.
        if (!sent) {
            WXPayEntryActivity.mCallback = null;
            callback.onResult(BaseResp.ErrCode.ERR_SENT_FAILED);
        }
    }

    public static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        api = BaseApplication.get().getWxApi();
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent() pointing at the latest launch rather than the one from onCreate.
        setIntent(intent);
        // When the existing instance is reused, the result arrives here instead of through
        // onCreate.
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

        Log.d("BaseReq:", JSON.toJSONString(req));
    }

    /**
     * TAG is longer than the 23 characters older Android versions allow for log tags.
     */
    @SuppressLint("LongLogTag")
    @Override
    public void onResp(BaseResp resp) {
        Log.d("BaseResp:", JSON.toJSONString(resp));

        Log.d(TAG, "onPayFinish, errCode = " + resp.errCode);

        // With no registered callback the activity is not finished and stays open. A callback
        // hears one result and is then let go.
        if (mCallback != null) {
            PlatformSdk.PayCallback callback = mCallback;
            mCallback = null;
            // errCode is passed on unchanged, and interpreting it is left to the callback.
            callback.onResult(resp.errCode);
            finish();
        }
    }
}
