/*
 * Reports whether a package is present on the device. It uses the package manager of the context
 * stored in LoginDispatcher, so that context must be set before the first call.
 */
package app.util

import android.content.pm.ActivityInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager

internal class AppInstallChecker {
    companion object {
        // Falls back to the package's declared activities when the application info lookup fails
        @Suppress("DEPRECATION")
        fun isInstalled(packageName: String?): Boolean {
            val context = LoginDispatcher.getAppContext()
            val packageManager: PackageManager = context.packageManager
            return try {
                // Passing GET_UNINSTALLED_PACKAGES makes the lookup also succeed for such
                // packages. A null name throws NullPointerException here, and that exception is
                // not caught.
                packageManager.getApplicationInfo(packageName!!, PackageManager.GET_UNINSTALLED_PACKAGES)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                try {
                    val packageInfo: PackageInfo? =
                        packageManager.getPackageInfo(packageName!!, PackageManager.GET_ACTIVITIES)
                    if (packageInfo == null) {
                        false
                    } else {
                        val activities: Array<ActivityInfo>? = packageInfo.activities
                        // On this fallback path a package counts as installed only if it declares
                        // at least one activity, so a null or empty array gives false.
                        !activities.isNullOrEmpty()
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    false
                }
            }
        }
    }
}
