package com.qualara.repository.schema;

/**
 * Base of the metadata that only the server sets wrappers; it adds nothing to MetadataBase but the type.
 */
public abstract class ImmutableMetadata extends MetadataBase implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * This is the same object MetadataBase holds, typed for the narrower getJaxb.
     */
    private final com.qualara.repository.schema.jaxb.ImmutableMetadata _jaxb;

    @Override
    protected com.qualara.repository.schema.jaxb.ImmutableMetadata getJaxb() {
        return _jaxb;
    }

    protected ImmutableMetadata(com.qualara.repository.schema.jaxb.ImmutableMetadata jaxb) {
        super(jaxb);
        // There is no null check here because MetadataBase has already thrown on null.
        _jaxb = jaxb;
    }
}
