/*
 * Single-method contract that maps one string to another.
 */
package unnamed;

public interface StringGenerator {
    String generate(String str);
}
