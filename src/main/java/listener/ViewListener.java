/*
 * Declares an empty public interface with no methods to implement.
 */
package listener;

public interface ViewListener {
}
