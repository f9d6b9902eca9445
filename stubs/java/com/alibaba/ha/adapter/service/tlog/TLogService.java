/*
 * Stand-in for Alibaba's TLog (EMAS remote log, not served here): writes each entry to the
 * device log instead of uploading it.
 */
package com.alibaba.ha.adapter.service.tlog;

import android.util.Log;

public final class TLogService {
    private TLogService() {
    }

    public static void logd(String module, String tag, String message) {
        Log.d(module + "/" + tag, message);
    }
}
