/*
 * A callback with no argument and no result, run through call().
 */
package com.xy.xframework.command;

/**
 * 无参无返回值的命令
 */
public interface BindingAction {
    void call();
}
