// Stand-in for com.esri.sde.sdk.pe.engine.PeDatum (the GIS projection engine). Plain stand-in: the engine is not installed here.
package com.esri.sde.sdk.pe.engine;

public abstract class PeDatum {

    public abstract String getName();

    public abstract PeSpheroid getSpheroid();
}
