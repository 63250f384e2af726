package com.qualara.ae.datacompressordef;

/**
 * Thrown when a codec cannot read or write its format, such as at offsets that are no record
 * boundary.
 */
public class DataCompressorCodecException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    /**
     * Unchecked, because the codec methods declare no IOException and wrap I/O failures in this.
     */
    public DataCompressorCodecException(String message) {
        super(message);
    }

    public DataCompressorCodecException(String message, Throwable cause) {
        super(message, cause);
    }
}
