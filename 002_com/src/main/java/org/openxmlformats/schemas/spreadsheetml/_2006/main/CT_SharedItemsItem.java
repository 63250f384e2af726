/*
 * Holds one choice among six alternative types, M, N, B, E, S and D. Each has its own field, and
 * _choiceValue tracks whichever setter ran last.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

public class CT_SharedItemsItem implements java.io.Serializable
{
   /**
    * Points at the last object passed to any setter, or is null before any setter runs.
    */
   private java.lang.Object _choiceValue;
   private M _m;
   private N _n;
   private B _b;
   private E _e;
   private S _s;
   private D _d;

   public CT_SharedItemsItem()
   {
   }

   public B getB()
   {
      return _b;
   }

   public java.lang.Object getChoiceValue()
   {
      return _choiceValue;
   }

   public D getD()
   {
      return _d;
   }

   public E getE()
   {
      return _e;
   }

   public M getM()
   {
      return _m;
   }

   public N getN()
   {
      return _n;
   }

   public S getS()
   {
      return _s;
   }

   /**
    * A setter does not clear the other five fields. After setB(b) and then setN(n), getB still
    * returns b while getChoiceValue returns n. Calling a setter with null makes the choice value
    * null.
    */
   public void setB(B vB)
   {
      this._b = vB;
      this._choiceValue = vB;
   }

   public void setD(D vD)
   {
      this._d = vD;
      this._choiceValue = vD;
   }

   public void setE(E vE)
   {
      this._e = vE;
      this._choiceValue = vE;
   }

   public void setM(M vM)
   {
      this._m = vM;
      this._choiceValue = vM;
   }

   public void setN(N vN)
   {
      this._n = vN;
      this._choiceValue = vN;
   }

   public void setS(S vS)
   {
      this._s = vS;
      this._choiceValue = vS;
   }

}
