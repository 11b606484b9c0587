/*
 * Contract for decoding a supplied data value using decode options.
 */
package synchrony.codecs;

public interface DecodeData {
    Object decode_data(Object data, Object decode_opts);
}
