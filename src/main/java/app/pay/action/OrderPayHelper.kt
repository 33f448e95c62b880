/*
 * Opens the order string as a URI in one fixed external payment app, with the intent limited to
 * that package. When that package is not installed, it only shows a toast.
 */
package app.pay.action

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.util.AppInstallChecker
import com.xqhy.gamesdk.R
import common.util.ToastUtils

/**
 * Hands an order to the payment app outside the SDK: the order string is a URI that app opens.
 * Nothing here reports an order as paid.
 */
internal class OrderPayHelper {
    fun pay(activity: Activity, order: String?) {
        if (AppInstallChecker.isInstalled(PAY_APP_PACKAGE)) {
            // setPackage keeps any other app that handles the URI from receiving it.
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(order)).setPackage(PAY_APP_PACKAGE))
        } else {
            ToastUtils.show(activity, activity.getString(R.string.pay_app_missing))
        }
    }

    companion object {
        const val PAY_APP_PACKAGE = "com.eg.android.AlipayGphone"
    }
}
