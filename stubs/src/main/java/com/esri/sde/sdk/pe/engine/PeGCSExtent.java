// Stand-in for com.esri.sde.sdk.pe.engine.PeGCSExtent (the GIS projection engine). Plain stand-in: the engine is not installed here.
package com.esri.sde.sdk.pe.engine;

public abstract class PeGCSExtent {

    public abstract double getLLon();

    public abstract double getNLat();

    public abstract double getRLon();

    public abstract double getSLat();
}
