package com.qualara.ae.iodatadef.writer;

/**
 * Marks a writer that writes plain values only, so it cannot write nested list fields.
 */
public interface PrimitiveWriter {
}
