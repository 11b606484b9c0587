/*
 * Declares one no-argument close method whose result comes back as an Object.
 */
package cynonex.core;

public interface Closable {
    Object close();
}
