/*
 * Wraps a callback for view binding: either a no-argument action or a consumer of T, optionally
 * guarded by a Boolean predicate. Each constructor fills only one kind of callback, so calling the
 * execute overload for the other kind does nothing.
 */
package com.xy.xframework.command;

public class BindingCommand<T> {

    //无参无返回值的CommandBing  ( 用不到参数和返回值 )
    private BindingAction execute;
    //判断是否要执行代码的条件
    private BindingFunction<Boolean> canExecute0;
    //有参数的CommandBing
    private BindingConsumer<T> consumer;

    //无参的执行方法
    public BindingCommand(BindingAction execute) {
        //存储执行方法
        this.execute = execute;
    }

    //无参的执行方法 + 满足条件执行代码
    public BindingCommand(BindingAction execute, BindingFunction<Boolean> canExecute0) {
        this.execute = execute;
        this.canExecute0 = canExecute0;
    }

    //有参的执行方法
    public BindingCommand(BindingConsumer<T> consumer) {
        this.consumer = consumer;
    }

    //有参的执行方法 + 满足条件执行代码
    public BindingCommand(BindingConsumer<T> consumer, BindingFunction<Boolean> canExecute0) {
        this.consumer = consumer;
        this.canExecute0 = canExecute0;
    }

    //没有传入参数的时候  canExecute0 == null 默认条件满足,直接执行代码
    private boolean canExecute0() {
        // A missing predicate counts as permission to run.
        if (canExecute0 == null) {
            return true;
        }

        //相当于直接执行了canExecute0的call()方法中的代码
        return canExecute0.call();
    }

    /**
     * 执行（无参）的逻辑
     */
    public void execute() {
        //满足条件 执行代码
        if (execute != null && canExecute0()) {
            execute.call();
        }
    }

    /**
     * 执行(有参)的逻辑
     */
    public void execute(T parameter) {
        // The && short-circuits, so the predicate is evaluated only when a consumer was supplied;
        // the parameter, possibly null, is passed through unchecked.
        if (consumer != null && canExecute0()) {
            consumer.call(parameter);
        }
    }
}
