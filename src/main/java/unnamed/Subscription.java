/*
 * Two-method contract: a request call taking a long count, and cancel.
 */
package unnamed;

public interface Subscription {
    void request(long n);

    void cancel();
}
