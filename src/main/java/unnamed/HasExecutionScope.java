/*
 * Lets an object store and return an arbitrary scope object.
 */
package unnamed;

public interface HasExecutionScope {
    void setExecutionScope(Object scope);

    Object getExecutionScope();
}
