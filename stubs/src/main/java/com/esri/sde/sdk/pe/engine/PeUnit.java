// Stand-in for com.esri.sde.sdk.pe.engine.PeUnit (the GIS projection engine). Plain stand-in: the engine is not installed here.
package com.esri.sde.sdk.pe.engine;

public abstract class PeUnit {

    public abstract String getName();

    public abstract double getUnitFactor();
}
