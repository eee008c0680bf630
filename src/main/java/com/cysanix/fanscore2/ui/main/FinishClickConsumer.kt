package com.cysanix.fanscore2.ui.main

import io.reactivex.functions.Consumer

/**
 * Tells the hosting activity that the account has been completed.
 */
class FinishClickConsumer(private val listener: FinishClickListener) : Consumer<Unit> {
    /**
     * Nothing happens if the fragment is detached or its activity does not implement
     * AccountComplete.
     */
    override fun accept(it: Unit) {
        (listener.fragment.activity as? FanScoreCreateAccount2Fragment.AccountComplete)?.onAccountComplete()
    }
}
