/*
 * Command wrapper holding either a parameterless action or one taking a T, plus an optional guard;
 * each execute variant runs its action only when the guard is absent or returns true.
 */
package unnamed;

public class ReplyCommand<T> {
    private ActionNoParam action;
    private ActionWithParam<T> actionWithParam;
    private ValueSupplier<Boolean> canExecuteFunc;

    public ReplyCommand(ActionNoParam execute) {
        this.action = execute;
    }

    public ReplyCommand(ActionNoParam execute, ValueSupplier<Boolean> canExecute) {
        this.action = execute;
        this.canExecuteFunc = canExecute;
    }

    public ReplyCommand(ActionWithParam<T> actionWithParam) {
        this.actionWithParam = actionWithParam;
    }

    public ReplyCommand(ActionWithParam<T> actionWithParam, ValueSupplier<Boolean> canExecuteFunc) {
        this.actionWithParam = actionWithParam;
        this.canExecuteFunc = canExecuteFunc;
    }

    /**
     * With no guard supplied, the command can always run; otherwise the supplier's answer is
     * fetched fresh on each call.
     */
    private boolean canExecute0() {
        if (canExecuteFunc == null) {
            return true;
        }
        return canExecuteFunc.call();
    }

    /**
     * Does nothing on a command built with a ActionWithParam, and execute(T) likewise does nothing on
     * one built with an ActionNoParam.
     */
    public void execute() {
        if (action != null && canExecute0()) {
            action.call();
        }
    }

    public void execute(T t) {
        if (actionWithParam != null && canExecute0()) {
            actionWithParam.call(t);
        }
    }
}
