package com.elletra.mod_vip.bean

/** One VIP right. */
class VipRightBean
