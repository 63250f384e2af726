// Stand-in for com.esri.sde.sdk.pe.engine.PePrimem (the GIS projection engine). Plain stand-in: the engine is not installed here.
package com.esri.sde.sdk.pe.engine;

public abstract class PePrimem {

    public abstract double getLongitude();

    public abstract String getName();
}
