package com.elletra.mod_vip.helper

/** Alipay's answer to payV2: resultStatus 9000 paid, 8000 and 6004 pending, 6001 cancelled. */
class PayResult(rawResult: Map<String?, String?>) {
    /**
     * Each field is null when its key is missing from the raw map.
     */
    val resultStatus: String? = rawResult["resultStatus"]
    val result: String? = rawResult["result"]
    val memo: String? = rawResult["memo"]
}
