// Stand-in for com.esri.sde.sdk.pe.factory.PeFactory (the GIS projection engine). Plain stand-in: the engine is not installed here.
package com.esri.sde.sdk.pe.factory;

import com.esri.sde.sdk.pe.engine.PeGeogcs;
import com.esri.sde.sdk.pe.engine.PeGeogtran;
import com.esri.sde.sdk.pe.engine.PeMetadata;
import com.esri.sde.sdk.pe.engine.PeProjcs;

public class PeFactory {

    static final String MISSING = "the projection engine (com.esri.sde.sdk.pe) is not installed";

    /**
     * Throws for every code; the real factory returns the object for a known code.
     */
    public static PeGeogcs geogcs(int wellKnownId) {
        throw new UnsupportedOperationException(MISSING);
    }

    public static PeGeogtran geogtran(int wellKnownId) {
        throw new UnsupportedOperationException(MISSING);
    }

    public static PeMetadata metadata(int type, int code) {
        throw new UnsupportedOperationException(MISSING);
    }

    public static PeProjcs projcs(int wellKnownId) {
        throw new UnsupportedOperationException(MISSING);
    }
}
