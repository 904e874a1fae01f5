/*
 * Wraps its own private EventBus, not the default one, so events posted here reach only objects
 * registered through QNBus.
 */
package com.torravel.health.base

import org.greenrobot.eventbus.EventBus

object QNBus {
    private val bus = EventBus()

    // 工具类不用被继承 进行了个简单的封装
    fun post(event: Any) {
        bus.post(event)
    }

    // 工具类不用被继承 进行了个简单的封装
    fun register(any: Any) {
        bus.register(any)
    }

    // 工具类不用被继承 进行了个简单的封装
    fun unregister(any: Any) {
        bus.unregister(any)
    }
}
