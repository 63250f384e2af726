/*
 * Holds one choice among six alternatives, each in its own field, and records the most recently
 * set one in _choiceValue.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

import java.io.Serializable;

public class CT_GroupItemsItem
  implements Serializable
{
  private Object _choiceValue;
  private M _m;
  private N _n;
  private B _b;
  private E _e;
  private S _s;
  private D _d;

  public B getB()
  {
    return _b;
  }

  public Object getChoiceValue()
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
   * Each setter writes its own field and the shared choice value, but leaves the other five fields
   * as they were. After setB then setD, getB still returns the B while getChoiceValue returns the
   * D.
   */
  public void setB(B b)
  {
    _b = b;
    _choiceValue = b;
  }

  public void setD(D d)
  {
    _d = d;
    _choiceValue = d;
  }

  public void setE(E e)
  {
    _e = e;
    _choiceValue = e;
  }

  public void setM(M m)
  {
    _m = m;
    _choiceValue = m;
  }

  public void setN(N n)
  {
    _n = n;
    _choiceValue = n;
  }

  public void setS(S s)
  {
    _s = s;
    _choiceValue = s;
  }
}
