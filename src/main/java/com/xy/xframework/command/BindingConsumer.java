/*
 * A callback that takes one value of type T.
 */
package com.xy.xframework.command;

/**
 * 有一个参数的命令
 */
public interface BindingConsumer<T> {
    void call(T t);
}
