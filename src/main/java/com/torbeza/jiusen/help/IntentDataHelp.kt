package com.torbeza.jiusen.help

/**
 * Hands objects between screens in memory: putData gives a key that the intent carries, and
 * getData takes the object back out once.
 */
object IntentDataHelp {
    private val bigData = HashMap<String, Any>()

    @Synchronized
    fun putData(data: Any): String {
        val key = System.nanoTime().toString()
        bigData[key] = data
        return key
    }

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun <T> getData(key: String?): T? = key?.let { bigData.remove(it) as T? }
}
