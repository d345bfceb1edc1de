package com.elletra.mod_vip.eventbus

/** Alipay has answered; the order's state is to be asked of the backend. */
class AlipayEvent
