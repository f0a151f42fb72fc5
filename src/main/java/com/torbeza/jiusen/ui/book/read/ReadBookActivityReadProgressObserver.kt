/*
 * Logs each ad event it receives without changing anything else.
 */
package com.torbeza.jiusen.ui.book.read

import com.torbeza.jiusen.util.AdEventBean
import com.torbeza.jiusen.util.LogUtils

object ReadBookActivityReadProgressObserver :(AdEventBean)->Unit{
    /**
     * Writes the event's molecular, total and readProgress values to the debug log.
     */
    override fun invoke(it: AdEventBean) {
        LogUtils.d(
            "收到值",
            "收到值：molecular：" + it.molecular + ",total:" + it.total + ",readProgress:" + it.readProgress
        )
    }
}
