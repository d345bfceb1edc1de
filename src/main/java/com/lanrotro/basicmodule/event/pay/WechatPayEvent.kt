package com.lanrotro.basicmodule.event.pay

/** WeChat Pay's answer: errCode 0 paid, -1 failed, -2 cancelled. */
class WechatPayEvent(val errCode: Int)
