package com.torbeza.jiusen.bean

/**
 * One VIP price: money for a number of months.
 */
data class PayRule(var id: Int = 0, var money: String? = null, var month: String? = null)
