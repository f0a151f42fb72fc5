package com.torbeza.jiusen.bean

/**
 * A picture code: its text and the address of its image.
 */
data class CodeBean(var code: String? = null, var img_url: String? = null)
