// Stand-in for com.esri.sde.sdk.pe.engine.PeSpheroid (the GIS projection engine). Plain stand-in: the engine is not installed here.
package com.esri.sde.sdk.pe.engine;

public abstract class PeSpheroid {

    public abstract double getAxis();

    public abstract double getESquared();

    public abstract double getFlattening();

    public abstract double getSemiminorAxis();
}
