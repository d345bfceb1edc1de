/*
 * Lists client-side error kinds, each pairing a numeric code from 1000 upward with a display
 * message; getKey returns the code and getValue the message.
 */
package com.lanrotro.basicmodule.http.error

/**
 * 自定义错误枚举类，如果有对应错误可以枚举在此类中
 */
enum class ERROR constructor(private val code: Int, private val err: String) {

    /**
     * 未知错误
     */
    UNKNOWN(1000, "未知错误"),
    /**
     * 解析错误
     */
    PARSE_ERROR(1001, "解析错误"),
    /**
     * 网络错误
     */
    NETWORD_ERROR(1002, "网络错误"),
    /**
     * 协议出错
     */
    HTTP_ERROR(1003, "协议出错"),
    /**
     * 证书出错
     */
    SSL_ERROR(1004, "证书出错"),

    /**
     * 连接超时
     */
    TIMEOUT_ERROR(1006, "连接超时");

    fun getValue(): String {
        return this.err
    }

    fun getKey(): Int {
        return this.code
    }

}
