package com.torbeza.jiusen.bean

/**
 * A picture code: the address of its image. The server alone knows its text and checks it.
 */
data class CodeBean(var img_url: String? = null)
