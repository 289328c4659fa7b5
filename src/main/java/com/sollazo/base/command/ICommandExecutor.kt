/*
 * Contract for receivers of CommandClient commands; the @Throws list declares these checked
 * exceptions to Java callers.
 */
package com.sollazo.base.command

import java.lang.reflect.InvocationTargetException

/**
 * 继承该接口表示此类可以作为命令的执行者
 */
interface ICommandExecutor {
    @Throws(ClassNotFoundException::class, IllegalAccessException::class, InstantiationException::class,
            NoSuchMethodException::class, InvocationTargetException::class)
    fun onReceiveCommand(command: Command, data: Any?)
}
