package app.base.common.util

import com.google.gson.Gson
import com.google.gson.JsonParser

object JsonHelper {
    private val gson = Gson()

    @JvmStatic
    fun toJson(value: Any): String = gson.toJson(value)

    @JvmStatic
    fun <T> fromJson(json: String, type: Class<T>): T = gson.fromJson(json, type)

    /** The value under key in a JSON object: a string as it is, anything else as JSON. */
    @JvmStatic
    fun getValue(json: String, key: String): String =
        JsonParser.parseString(json).asJsonObject.get(key).let { if (it.isJsonPrimitive) it.asString else it.toString() }
}
