/*
 * Opens an app store's details page for the given package and prefers the store that matches the
 * device brand, falling back to one of two other stores. The one-argument overload shows a toast
 * when no store exists. The three-argument overload queries the stores, picks an explicit activity
 * and starts the intent.
 */
package com.dradenor.lite.utils

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.net.Uri
import com.dradenor.lite.base.BaseApplication
import gbxh.zyb.lite.R

object MarketLauncher  {

    fun openMarket(context: Context, packageName: String){
        openMarket(context, packageName) {
            ToastUtil.showToast(context.resources.getString(R.string.parent_evaluation_no_market))
        }
    }

    fun openMarket(context: Context, packageName: String, onNoMarket: (()-> Unit)?) {
        val uri = Uri.parse("market://details?id=$packageName")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // MATCH_DEFAULT_ONLY keeps only activities that accept this implicit intent. If none
        // exist, the callback runs (a null callback does nothing) and no launch is tried.
        val resolveInfos = context.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        if (resolveInfos.isEmpty()) {
            onNoMarket?.invoke()
            return
        }
        // activityInfo holds the brand's own store and fallbackActivityInfo holds the first
        // fallback store found. The brand store wins when both are set.
        var activityInfo: ActivityInfo? = null
        var fallbackActivityInfo: ActivityInfo? = null
        // For the three listed brands this stays true, so the loop keeps looking for the brand
        // store after a fallback appears. For any other brand it turns false, and the loop stops
        // at the first fallback.
        var brandMarketFlag = true
        for (i in resolveInfos.indices) {
            val resolveInfo = resolveInfos[i]
            when (BaseApplication.getBrand()) {
                "oppo" -> {
                    if (resolveInfo.activityInfo.packageName == "com.oppo.market") {
                        activityInfo = resolveInfo.activityInfo
                        break
                    }
                }
                "vivo" -> {
                    if (resolveInfo.activityInfo.packageName == "com.bbk.appstore") {
                        activityInfo = resolveInfo.activityInfo
                        break
                    }
                }
                "huawei" -> {
                    if (resolveInfo.activityInfo.packageName == "com.huawei.appmarket") {
                        activityInfo = resolveInfo.activityInfo
                        break
                    }
                }
                else -> {
                    brandMarketFlag = false
                }
            }
            // xiaomi, tencent
            if (fallbackActivityInfo == null && (resolveInfo.activityInfo.packageName == "com.xiaomi.market" || resolveInfo.activityInfo.packageName == "com.tencent.android.qqdownloader")) {
                fallbackActivityInfo = resolveInfo.activityInfo
                if (!brandMarketFlag) {
                    break
                }
            }
        }
        // If neither store matched, the intent stays implicit and the system chooses among the
        // stores found above.
        if (activityInfo != null) {
            intent.setClassName(activityInfo.packageName, activityInfo.name)
        } else if (fallbackActivityInfo != null) {
            intent.setClassName(fallbackActivityInfo.packageName, fallbackActivityInfo.name)
        }
        // A failed launch is only logged, so the caller gets no signal.
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
