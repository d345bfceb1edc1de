package com.elletra.mod_vip.bean

/** One VIP price. */
class VipPriceBean
