/*
 * Checks that GameSdk.requestPermissions reports through IPermissionCallback. Each callback
 * appends its name to answers. Permissions already held lead only to onGranted. A denied request
 * leads to onDenied when the rationale should be shown and to onNeverAsk when it should not. Each
 * test also requires PermissionRegistry.requests to be empty afterwards, so a request must be
 * dropped once it is answered.
 */
package com.xqhy.gamesdk

import android.Manifest.permission.CAMERA
import android.Manifest.permission.RECORD_AUDIO
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.permission.ui.PermissionRegistry
import com.xqhy.gamesdk.callback.IPermissionCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class PermissionTest : SdkTest() {
    /**
     * JUnit builds a new instance for each test, so answers starts empty; within one test it
     * gathers results in call order.
     */
    private val answers = mutableListOf<String>()
    private val callback = object : IPermissionCallback {
        override fun onGranted() {
            answers.add("granted")
        }

        override fun onDenied() {
            answers.add("denied")
        }

        override fun onNeverAsk() {
            answers.add("never")
        }
    }

    @Test
    fun grantedPermissionsCallOnGranted() {
        val game = open(FragmentActivity::class.java)
        // Granted before asking, so the SDK finds both permissions held and never shows a request.
        shadowOf(game.application).grantPermissions(CAMERA, RECORD_AUDIO)
        GameSdk.requestPermissions(game, arrayOf(CAMERA, RECORD_AUDIO), callback)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("granted"), answers)
        assertTrue(PermissionRegistry.requests.isEmpty())
    }

    @Test
    fun aDenialIsDeniedOrNeverAskByTheRationale() {
        // Each pass uses a fresh activity, and the order true then false is why the expected list
        // is "denied" then "never".
        for (rationale in listOf(true, false)) {
            val game = open(FragmentActivity::class.java)
            shadowOf(game.packageManager).setShouldShowRequestPermissionRationale(CAMERA, rationale)
            GameSdk.requestPermissions(game, arrayOf(CAMERA, RECORD_AUDIO), callback)
            val asked = shadowOf(game).lastRequestedPermission
            // Answers the SDK's own request code as the system would, granting the first
            // permission and denying the second.
            game.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PERMISSION_GRANTED, PERMISSION_DENIED))
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(listOf("denied", "never"), answers)
        assertTrue(PermissionRegistry.requests.isEmpty())
    }
}
