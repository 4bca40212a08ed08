package unnamed;

/**
 * Holds an opaque scope object that callers set and later read back. No type is imposed on it.
 */
public interface ExecutionScopeOwner {
    void setExecutionScope(Object scope);

    Object getExecutionScope();
}
