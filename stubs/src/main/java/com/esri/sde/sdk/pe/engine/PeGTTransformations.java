// Stand-in for com.esri.sde.sdk.pe.engine.PeGTTransformations (the GIS projection engine). Plain stand-in: the engine is not installed here.
package com.esri.sde.sdk.pe.engine;

public class PeGTTransformations {

    static final String MISSING = "the projection engine (com.esri.sde.sdk.pe) is not installed";

    public static int geogToGeog(PeGeogtran peGeogtran, int length, double[][] origBBox, Object value, int direction) {
        throw new UnsupportedOperationException(MISSING);
    }
}
