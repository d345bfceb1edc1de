/*
 * Registers and unregisters with the default EventBus only when needed, so a second register does
 * not throw; post sends events to that same bus.
 */
package com.lanrotro.basicmodule.event

import org.greenrobot.eventbus.EventBus

object EventBusHelper {
    fun register(subscriber: Any) {
        if (!EventBus.getDefault().isRegistered(subscriber)) EventBus.getDefault().register(subscriber)
    }

    fun unregister(subscriber: Any) {
        if (EventBus.getDefault().isRegistered(subscriber)) EventBus.getDefault().unregister(subscriber)
    }

    fun post(event: Any) = EventBus.getDefault().post(event)
}
