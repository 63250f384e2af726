// Stand-in for com.esri.sde.sdk.pe.engine.PeProjection (the GIS projection engine). Plain stand-in: the engine is not installed here.
package com.esri.sde.sdk.pe.engine;

public abstract class PeProjection {

    public abstract String getName();
}
