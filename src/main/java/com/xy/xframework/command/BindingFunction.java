/*
 * A callback that takes nothing and returns a T.
 */
package com.xy.xframework.command;

/**
 * 无参有返回值的命令
 */
public interface BindingFunction<T> {
    T call();
}
