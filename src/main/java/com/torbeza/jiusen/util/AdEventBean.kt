package com.torbeza.jiusen.util

/**
 * The reading progress that the reader posts for its ads: molecular of total, and the share read.
 */
data class AdEventBean(var molecular: Int = 0, var total: Int = 0, var readProgress: String = "")
