// Stand-in for com.ibm.cognos.aurora.api.smd.SMDAPI (the maker's smart-metadata engine. Plain stand-in: the engine is not installed here, so no session starts).
package com.ibm.cognos.aurora.api.smd;

import java.util.Properties;

public class SMDAPI {

    public static ISmartMetadata getInstance(Properties configuration) {
        throw new UnsupportedOperationException("the smart-metadata engine is not installed");
    }
}
