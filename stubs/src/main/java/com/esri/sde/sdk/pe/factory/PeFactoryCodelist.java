// Stand-in for com.esri.sde.sdk.pe.factory.PeFactoryCodelist (the GIS projection engine). Plain stand-in: the engine is not installed here.
package com.esri.sde.sdk.pe.factory;

import com.esri.sde.sdk.pe.engine.PeInteger;

public class PeFactoryCodelist {

    static final String MISSING = "the projection engine (com.esri.sde.sdk.pe) is not installed";

    public static int[] getList(int index, PeInteger peInteger) {
        throw new UnsupportedOperationException(MISSING);
    }
}
