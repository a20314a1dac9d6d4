/*
 * Finishes the report activity whenever the observed stream emits.
 */
package com.zalmevex.zanzan.ui.user

internal class ReportFinishHandler(private val owner: ReportFinishBlock) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        owner.activity.finish()
    }

}
