package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 *  Item or Item Index
 *
 */
public class CT_RecordItem implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Internal choice value storage
     */
    private Object _choiceValue;

    /**
     * Missing Item
     */
    private M _m;

    /**
     * Numeric Item
     */
    private N _n;

    /**
     * Boolean Item
     */
    private B _b;

    /**
     * Error Item
     */
    private E _e;

    /**
     * String Item
     */
    private S _s;

    /**
     * Date Item
     */
    private D _d;

    /**
     * Index Item
     */
    private CT_RecordIndex _CT_RecordIndex;


      //----------------/
     //- Constructors -/
    //----------------/

    public CT_RecordItem() {
        // No choice member is set, so every getter and getChoiceValue return null until a setter
        // runs.
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'b'. The field 'b' has the following
     * description: Boolean Item
     *
     * @return the value of field 'b'.
     */
    public B getB() {
        return this._b;
    }

    /**
     * Returns the value of field 'CT_RecordIndex'.
     *
     * @return the value of field 'CT_RecordIndex'.
     */
    public CT_RecordIndex getCT_RecordIndex() {
        return this._CT_RecordIndex;
    }

    /**
     * Returns the value of the field 'ChoiceValue'. The field
     * 'ChoiceValue' has the following description: Internal choice
     * value storage
     *
     * @return the value of the field 'ChoiceValue'.
     */
    public java.lang.Object getChoiceValue() {
        // This holds the value from whichever setter ran last, or null if none has.
        return this._choiceValue;
    }

    /**
     * Returns the value of field 'd'. The field 'd' has the following
     * description: Date Item
     *
     * @return the value of field 'd'.
     */
    public D getD() {
        return this._d;
    }

    /**
     * Returns the value of field 'e'. The field 'e' has the
     * following description: Error Item
     *
     * @return the value of field 'e'.
     */
    public E getE() {
        return this._e;
    }

    /**
     * Returns the value of field 'm'. The field 'm' has the
     * following description: Missing Item
     *
     * @return the value of field 'm'.
     */
    public M getM() {
        return this._m;
    }

    /**
     * Returns the value of field 'n'. The field 'n' has the
     * following description: Numeric Item
     *
     * @return the value of field 'n'.
     */
    public N getN() {
        return this._n;
    }

    /**
     * Returns the value of field 's'. The field 's' has the
     * following description: String Item
     *
     * @return the value of field 's'.
     */
    public S getS() {
        return this._s;
    }

    /**
     * Sets the value of field 'b'. The field 'b' has the following
     * description: Boolean Item
     *
     * @param b the value of field 'b'.
     */
    public void setB(final B b) {
        this._b = b;
        // Each setter also overwrites the choice value, but no setter clears the other members.
        // After setB then setN, getB still returns the old B while getChoiceValue returns the N.
        this._choiceValue = b;
    }

    /**
     * Sets the value of field 'CT_RecordIndex'.
     *
     * @param CT_RecordIndex the value of field 'CT_RecordIndex'.
     */
    public void setCT_RecordIndex(final CT_RecordIndex CT_RecordIndex) {
        this._CT_RecordIndex = CT_RecordIndex;
        // Passing null clears the choice value even if another member is still set.
        this._choiceValue = CT_RecordIndex;
    }

    /**
     * Sets the value of field 'd'. The field 'd' has the following
     * description: Date Item
     *
     * @param d the value of field 'd'.
     */
    public void setD(final D d) {
        this._d = d;
        this._choiceValue = d;
    }

    /**
     * Sets the value of field 'e'. The field 'e' has the following
     * description: Error Item
     *
     * @param e the value of field 'e'.
     */
    public void setE(final E e) {
        this._e = e;
        this._choiceValue = e;
    }

    /**
     * Sets the value of field 'm'. The field 'm' has the following
     * description: Missing Item
     *
     * @param m the value of field 'm'.
     */
    public void setM(final M m) {
        this._m = m;
        // Same rule as the other setters: the last setter call decides the choice value.
        this._choiceValue = m;
    }

    /**
     * Sets the value of field 'n'. The field 'n' has the following
     * description: Numeric Item
     *
     * @param n the value of field 'n'.
     */
    public void setN(final N n) {
        this._n = n;
        this._choiceValue = n;
    }

    /**
     * Sets the value of field 's'. The field 's' has the following
     * description: String Item
     *
     * @param s the value of field 's'.
     */
    public void setS(final S s) {
        this._s = s;
        this._choiceValue = s;
    }

}
