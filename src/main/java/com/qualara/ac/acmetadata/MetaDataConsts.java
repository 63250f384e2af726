package com.qualara.ac.acmetadata;

/**
 * Constant definition for metadata
 */
public interface MetaDataConsts {
}
