// Stand-in for com.esri.sde.sdk.pe.engine.PeParameter (the GIS projection engine). Plain stand-in: the engine is not installed here.
package com.esri.sde.sdk.pe.engine;

public abstract class PeParameter {

    public abstract String getName();

    public abstract double getValue();
}
