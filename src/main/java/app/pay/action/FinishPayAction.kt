/*
 * A no-argument function object that closes the given pay screen when invoked.
 */
package app.pay.action

import com.xqhy.gamesdk.ui.pay.PayActivity

internal class FinishPayAction(val activity: PayActivity) : Function0<Unit> {
    override fun invoke() {
        activity.finish()
    }
}
