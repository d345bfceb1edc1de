/*
 * Wraps one shared Gson instance for object and generic-type conversion, uses fastjson to
 * serialise lists, and parses JSON arrays element by element into a typed list.
 */
package com.lanrotro.basicmodule.utils

import com.alibaba.fastjson.JSON
import com.google.gson.Gson
import com.google.gson.JsonParser
import java.lang.reflect.Type

/**
 * Json解析的工具类
 */
object GsonUtils {
    private val gson = Gson()
    fun <T> fromJson(json: String, classOfT: Class<T>): T {
        return gson.fromJson(json, classOfT)
    }

    fun <T> fromJson(json: String, typeOfT: Type): T {
        return gson.fromJson(json, typeOfT)
    }

    fun toJson(src: Any): String {
        return gson.toJson(src)
    }
    fun <T> listToJson(ts: List<T>?): String {
        return JSON.toJSONString(ts)
    }
    /**
     * 得到 Json数组中的对象列表
     */
    fun <T> getObjectList(jsonString: String?, cls: Class<T>?): ArrayList<T> {
        val list = ArrayList<T>()
        // Parse failures are swallowed and the elements read before the error are kept, so bad
        // input yields a partial or empty list.
        try {
            for (`object` in JsonParser().parse(jsonString).asJsonArray) {
                list.add(gson.fromJson(`object`, cls))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return list
    }
}
