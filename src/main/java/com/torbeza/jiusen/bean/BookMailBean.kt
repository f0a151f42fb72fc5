/*
 * Holds a single name, empty unless one is given.
 */
package com.torbeza.jiusen.bean

data class BookMailBean(var name: String = "")
