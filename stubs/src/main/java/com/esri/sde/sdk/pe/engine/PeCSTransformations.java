// Stand-in for com.esri.sde.sdk.pe.engine.PeCSTransformations (the GIS projection engine). Plain stand-in: the engine is not installed here.
package com.esri.sde.sdk.pe.engine;

public class PeCSTransformations {

    static final String MISSING = "the projection engine (com.esri.sde.sdk.pe) is not installed";

    public static int projGeog(PeProjcs inPcs, int length, double[][] boundingBox, int direction) {
        throw new UnsupportedOperationException(MISSING);
    }
}
