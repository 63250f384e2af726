// Stand-in for com.esri.sde.sdk.pe.engine.PeHorizon (the GIS projection engine). Plain stand-in: the engine is not installed here.
package com.esri.sde.sdk.pe.engine;

public abstract class PeHorizon {

    public abstract double[][] getCoord();

    public abstract int getKind();

    public abstract int getSize();
}
