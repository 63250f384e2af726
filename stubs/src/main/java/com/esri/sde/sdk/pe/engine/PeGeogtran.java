// Stand-in for com.esri.sde.sdk.pe.engine.PeGeogtran (the GIS projection engine). Plain stand-in: the engine is not installed here.
package com.esri.sde.sdk.pe.engine;

public abstract class PeGeogtran {

    public abstract int getCode();

    public abstract PeGeogcs getGeogcs1();

    public abstract PeGeogcs getGeogcs2();

    public abstract String getName();

    public abstract int getType();
}
