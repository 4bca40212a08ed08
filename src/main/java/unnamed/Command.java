/*
 * Runs either a no-argument supplier or a one-argument function on demand, optionally guarded by a
 * boolean supplier.
 */
package unnamed;

import io.reactivex.functions.Function;

public class Command<T, R> {
    private ValueSupplier<R> callable;
    private Function<T, R> function;
    private ValueSupplier<Boolean> condition;

    public Command(ValueSupplier<R> execute) {
        this.callable = execute;
    }

    public Command(ValueSupplier<R> execute, ValueSupplier<Boolean> canExecute) {
        this.callable = execute;
        this.condition = canExecute;
    }

    public Command(Function<T, R> execute) {
        this.function = execute;
    }

    public Command(Function<T, R> transformer, ValueSupplier<Boolean> canExecute) {
        this.function = transformer;
        this.condition = canExecute;
    }

    private boolean canExecute() {
        // With no condition the command can always run; otherwise the condition is evaluated again
        // on every execute call.
        return this.condition == null || this.condition.call();
    }

    public R execute() {
        // Returns null both when the command was built with a Function and when the condition is
        // false.
        if (callable != null && canExecute()) {
            return callable.call();
        }
        return null;
    }

    public R execute(T t) throws Exception {
        // Only commands built with a Function run here; exceptions thrown by apply reach the
        // caller.
        if (function != null && canExecute()) {
            return function.apply(t);
        }
        return null;
    }
}
