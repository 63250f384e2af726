// Stand-in for com.esri.sde.sdk.pe.engine.PeInteger (the GIS projection engine). Plain stand-in: the engine is not installed here.
package com.esri.sde.sdk.pe.engine;

public class PeInteger {

    private int value;

    public PeInteger() {
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
