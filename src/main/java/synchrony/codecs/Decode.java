/*
 * Contract for a value that decodes itself, given decode options.
 */
package synchrony.codecs;

public interface Decode {
    Object decode(Object decode_opts);
}
