/*
 * Declares an empty public interface with no methods to implement.
 */
package loader;

public interface AdLoader {
}
