/*
 * Holds the API host and the versioned path prefixes; H5_URL_HEAD joins the host with the V1
 * prefix as a compile-time constant.
 */
package com.lanrotro.basicmodule.http

object HttpConst {

    //接口主机地址
    private const val HOST_URL = "https://api.sample-app.example"

    //请求的基础地址
    const val BASE_URL = HOST_URL

    //第一版接口路径前缀
    const val BASE_HEAD = "/?s=V1."

    //第二版接口
    const val BASE_HEAD_V2 = "/?s=V2."

    //基础地址与第一版接口前缀构成网页URL
    const val H5_URL_HEAD = "$BASE_URL$BASE_HEAD"
}
