/*
 * Holds one entry whose value is one of four alternative types. Each setter stores its argument in
 * its own field and also in _choiceValue, so getChoiceValue returns whatever the last setter
 * stored.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

import java.io.Serializable;

public class CT_PCDSDTCEntriesItem implements Serializable {
    private Object _choiceValue;

    private M _m;

    private N _n;

    private E _e;

    private S _s;

    public CT_PCDSDTCEntriesItem() {
        super();
    }

    public Object getChoiceValue() {
        return this._choiceValue;
    }

    public E getE() {
        return this._e;
    }

    public M getM() {
        return this._m;
    }

    public N getN() {
        return this._n;
    }

    public S getS() {
        return this._s;
    }

    public void setE(E e) {
        this._e = e;
        // The other alternative fields are not cleared, so a value set earlier with setM can still
        // be read through getM after setE.
        this._choiceValue = e;
    }

    public void setM(M m) {
        this._m = m;
        this._choiceValue = m;
    }

    public void setN(N n) {
        this._n = n;
        this._choiceValue = n;
    }

    public void setS(S s) {
        this._s = s;
        this._choiceValue = s;
    }
}
