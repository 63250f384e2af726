// Stand-in for com.esri.sde.sdk.pe.factory.PeFactoryCodelist (the GIS projection engine). Plain stand-in: answers as an
// engine with no catalogue installed (no list of codes); PeFactory's look-ups say that the engine is not installed.
package com.esri.sde.sdk.pe.factory;

import com.esri.sde.sdk.pe.engine.PeInteger;

public class PeFactoryCodelist {

    /** No catalogue: no codes of the given kind (null, with a count of 0). */
    public static int[] getList(int index, PeInteger peInteger) {
        peInteger.setValue(0);
        return null;
    }
}
