package cynonex.marshal;

/** Interface of the protocol cynonex.marshal/Unmarshal. */
public interface Unmarshal {
    Object unmarshal(Object unmarshaller);
}
