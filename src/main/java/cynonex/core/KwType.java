/*
 * Declares one no-argument kw_type method whose result comes back as an Object.
 */
package cynonex.core;

public interface KwType {
    Object kw_type();
}
