package com.torbeza.jiusen.bean

/**
 * The payment ways that the server offers.
 */
data class PayType(var alipay: Int = 0, var wxpay: Int = 0)
