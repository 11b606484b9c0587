package cynonex.marshal;

/** Interface of the protocol cynonex.marshal/Marshal. */
public interface Marshal {
    Object marshal(Object marshaller);
}
