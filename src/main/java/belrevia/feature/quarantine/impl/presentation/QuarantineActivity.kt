/*
 * Hosts a QuarantinePopupFragment in the activity's content view and ignores the back key.
 */
package belrevia.feature.quarantine.impl.presentation

import android.os.Bundle
import belrevia.core.utils.presentation.common.BelreviaActivityBase

/**
 * Отображает {@link QuarantinePopupFragment} для подтверждения телефона
 */
class QuarantineActivity : BelreviaActivityBase() {
    private var x: QuarantinePopupFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This runs on every onCreate, recreation included, and replace swaps out whatever
        // fragment sits in android.R.id.content.
        x = QuarantinePopupFragment()

        supportFragmentManager.beginTransaction().apply {
            replace(
                android.R.id.content,
                x!!
            )
        }.commit()
    }

    /**
     * Skipping super keeps the back key from finishing the activity or popping fragments.
     */
    override fun onBackPressed() {
        //do nothing
    }
}
