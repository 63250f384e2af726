/*
 * Describes a list of CT_SharedItemsItem values plus a set of optional attributes: eight boolean
 * flags, numeric and date bounds, a count and a long-text flag. Most attributes pair a value with
 * a _has_ flag. The setter writes both, the delete method clears only the flag, and the getter
 * always returns the stored value. Several booleans start at non-false defaults, so a getter can
 * report true for an attribute that was never set. The date bounds have no flag and use null for
 * absence. validate hands the object to Castor's Validator, and isValid turns its exception into
 * false.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

public abstract class CT_SharedItems implements java.io.Serializable
{
   /**
    * Starts true, so getContainsSemiMixedTypes returns true on a new object while
    * hasContainsSemiMixedTypes is still false.
    */
   private boolean _containsSemiMixedTypes = true;
   // field flag
   private boolean _has_containsSemiMixedTypes;
   /**
    * Also defaults to true, like _containsSemiMixedTypes and _containsString. The remaining
    * boolean attributes default to false.
    */
   private boolean _containsNonDate = true;
   // field flag
   private boolean _has_containsNonDate;
   private boolean _containsDate = false;
   // field flag
   private boolean _has_containsDate;
   private boolean _containsString = true;
   // field flag
   private boolean _has_containsString;
   private boolean _containsBlank = false;
   // field flag
   private boolean _has_containsBlank;
   private boolean _containsMixedTypes = false;
   // field flag
   private boolean _has_containsMixedTypes;
   private boolean _containsNumber = false;
   // field flag
   private boolean _has_containsNumber;
   private boolean _containsInteger = false;
   // field flag
   private boolean _has_containsInteger;
   /**
    * Has no initializer, so it reads 0.0 until setMinValue runs. A real bound of 0.0 can be told
    * apart from an unset one only through _has_minValue.
    */
   private double _minValue;
   // field flag
   private boolean _has_minValue;
   private double _maxValue;
   // field flag
   private boolean _has_maxValue;
   /**
    * These two dates have no presence flag. null is the only sign that a bound is absent, and
    * setMinDate(null) returns the field to its starting state.
    */
   private java.util.Date _minDate;
   private java.util.Date _maxDate;
   /**
    * Stored independently of _items. Adding or removing items never changes it.
    */
   private long _count;
   // field flag
   private boolean _has_count;
   private boolean _longText = false;
   // field flag
   private boolean _has_longText;
   /**
    * Holds CT_SharedItemsItem entries in insertion order. Duplicates and nulls are kept as given.
    */
   private java.util.List _items;

   public CT_SharedItems()
   {
      _items = new java.util.ArrayList();
   }

   public void addCT_SharedItemsItem(CT_SharedItemsItem vCT_SharedItemsItem) throws java.lang.IndexOutOfBoundsException
   {
      _items.add(vCT_SharedItemsItem);
   }

   public void addCT_SharedItemsItem(int index, CT_SharedItemsItem vCT_SharedItemsItem) throws java.lang.IndexOutOfBoundsException
   {
      // Valid indexes run from 0 to the current size inclusive. Any other index makes the
      // ArrayList throw IndexOutOfBoundsException.
      _items.add(index, vCT_SharedItemsItem);
   }

   /**
    * Each delete method lowers only its flag. For example, after setContainsBlank(true) and then
    * deleteContainsBlank(), hasContainsBlank returns false but getContainsBlank still returns
    * true.
    */
   public void deleteContainsBlank()
   {
      _has_containsBlank = false;
   }

   public void deleteContainsDate()
   {
      _has_containsDate = false;
   }

   public void deleteContainsInteger()
   {
      _has_containsInteger = false;
   }

   public void deleteContainsMixedTypes()
   {
      _has_containsMixedTypes = false;
   }

   public void deleteContainsNonDate()
   {
      _has_containsNonDate = false;
   }

   public void deleteContainsNumber()
   {
      _has_containsNumber = false;
   }

   public void deleteContainsSemiMixedTypes()
   {
      _has_containsSemiMixedTypes = false;
   }

   public void deleteContainsString()
   {
      _has_containsString = false;
   }

   public void deleteCount()
   {
      _has_count = false;
   }

   public void deleteLongText()
   {
      _has_longText = false;
   }

   public void deleteMaxValue()
   {
      _has_maxValue = false;
   }

   public void deleteMinValue()
   {
      _has_minValue = false;
   }

   public java.util.Enumeration enumerateCT_SharedItemsItem()
   {
      return java.util.Collections.enumeration(_items);
   }

   public CT_SharedItemsItem getCT_SharedItemsItem(int index) throws java.lang.IndexOutOfBoundsException
   {
      if (index >= 0 && index < _items.size())
      {
         return (CT_SharedItemsItem) _items.get(index);
      }
      else
      {
         // With three items, index 3 gives "getCT_SharedItemsItem: Index value '3' not in range
         // [0..2]". An empty list shows [0..-1].
         throw new IndexOutOfBoundsException("getCT_SharedItemsItem: Index value '" + index + "' not in range [0.." + (_items.size() - 1) + "]");
      }
   }

   public CT_SharedItemsItem[] getCT_SharedItemsItem()
   {
      CT_SharedItemsItem[] array = new CT_SharedItemsItem[0];
      // The zero-length array argument makes toArray allocate a new array sized to the list. Edits
      // to that array do not reach _items.
      return (CT_SharedItemsItem[]) _items.toArray(array);
   }

   public int getCT_SharedItemsItemCount()
   {
      return _items.size();
   }

   /**
    * The getX and isX methods for each boolean read the same field and always return the same
    * value.
    */
   public boolean getContainsBlank()
   {
      return _containsBlank;
   }

   public boolean getContainsDate()
   {
      return _containsDate;
   }

   public boolean getContainsInteger()
   {
      return _containsInteger;
   }

   public boolean getContainsMixedTypes()
   {
      return _containsMixedTypes;
   }

   public boolean getContainsNonDate()
   {
      return _containsNonDate;
   }

   public boolean getContainsNumber()
   {
      return _containsNumber;
   }

   public boolean getContainsSemiMixedTypes()
   {
      return _containsSemiMixedTypes;
   }

   /**
    * Returns true on a new object because of the field's default, even though hasContainsString is
    * false.
    */
   public boolean getContainsString()
   {
      return _containsString;
   }

   public long getCount()
   {
      return _count;
   }

   public boolean getLongText()
   {
      return _longText;
   }

   public java.util.Date getMaxDate()
   {
      return _maxDate;
   }

   public double getMaxValue()
   {
      return _maxValue;
   }

   public java.util.Date getMinDate()
   {
      return _minDate;
   }

   public double getMinValue()
   {
      // Meaningful only when hasMinValue is true. Otherwise this is the 0.0 starting value or a
      // value left behind by deleteMinValue.
      return _minValue;
   }

   public boolean hasContainsBlank()
   {
      return _has_containsBlank;
   }

   public boolean hasContainsDate()
   {
      return _has_containsDate;
   }

   public boolean hasContainsInteger()
   {
      return _has_containsInteger;
   }

   public boolean hasContainsMixedTypes()
   {
      return _has_containsMixedTypes;
   }

   public boolean hasContainsNonDate()
   {
      return _has_containsNonDate;
   }

   public boolean hasContainsNumber()
   {
      return _has_containsNumber;
   }

   public boolean hasContainsSemiMixedTypes()
   {
      return _has_containsSemiMixedTypes;
   }

   public boolean hasContainsString()
   {
      return _has_containsString;
   }

   public boolean hasCount()
   {
      return _has_count;
   }

   public boolean hasLongText()
   {
      return _has_longText;
   }

   public boolean hasMaxValue()
   {
      return _has_maxValue;
   }

   public boolean hasMinValue()
   {
      return _has_minValue;
   }

   public boolean isContainsBlank()
   {
      return _containsBlank;
   }

   public boolean isContainsDate()
   {
      return _containsDate;
   }

   public boolean isContainsInteger()
   {
      return _containsInteger;
   }

   public boolean isContainsMixedTypes()
   {
      return _containsMixedTypes;
   }

   public boolean isContainsNonDate()
   {
      return _containsNonDate;
   }

   public boolean isContainsNumber()
   {
      return _containsNumber;
   }

   public boolean isContainsSemiMixedTypes()
   {
      return _containsSemiMixedTypes;
   }

   public boolean isContainsString()
   {
      return _containsString;
   }

   public boolean isLongText()
   {
      return _longText;
   }

   public boolean isValid()
   {
      try
      {
         // Only ValidationException is caught. Any other exception from validate propagates out of
         // isValid.
         validate();
      }
      catch (org.exolab.castor.xml.ValidationException vex)
      {
         return false;
      }
      return true;
   }

   public java.util.Iterator iterateCT_SharedItemsItem()
   {
      // ArrayList iterators are fail-fast, so adding or removing items during iteration, except
      // through the iterator's own remove, throws ConcurrentModificationException.
      return _items.iterator();
   }

   public void removeAllCT_SharedItemsItem()
   {
      _items.clear();
   }

   public boolean removeCT_SharedItemsItem(CT_SharedItemsItem vCT_SharedItemsItem)
   {
      return _items.remove(vCT_SharedItemsItem);
   }

   public CT_SharedItemsItem removeCT_SharedItemsItemAt(int index)
   {
      // There is no range check of its own. An out-of-range index throws ArrayList's
      // IndexOutOfBoundsException instead of the formatted message used by get and set.
      return (CT_SharedItemsItem) _items.remove(index);
   }

   public void setCT_SharedItemsItem(int index, CT_SharedItemsItem vCT_SharedItemsItem) throws java.lang.IndexOutOfBoundsException
   {
      if (index >= 0 && index < _items.size())
      {
         _items.set(index, vCT_SharedItemsItem);
      }
      else
      {
         throw new IndexOutOfBoundsException("setCT_SharedItemsItem: Index value '" + index + "' not in range [0.." + (_items.size() - 1) + "]");
      }
   }

   public void setCT_SharedItemsItem(CT_SharedItemsItem[] CT_SharedItemsItemArray)
   {
      // Clearing runs first, so passing null throws NullPointerException on .length and leaves the
      // list empty.
      _items.clear();
      for (int i = 0; i < CT_SharedItemsItemArray.length; i++)
      {
         _items.add(CT_SharedItemsItemArray[i]);
      }
   }

   public void setContainsBlank(boolean vContainsBlank)
   {
      this._containsBlank = vContainsBlank;
      this._has_containsBlank = true;
   }

   public void setContainsDate(boolean vContainsDate)
   {
      this._containsDate = vContainsDate;
      this._has_containsDate = true;
   }

   public void setContainsInteger(boolean vContainsInteger)
   {
      this._containsInteger = vContainsInteger;
      this._has_containsInteger = true;
   }

   public void setContainsMixedTypes(boolean vContainsMixedTypes)
   {
      this._containsMixedTypes = vContainsMixedTypes;
      this._has_containsMixedTypes = true;
   }

   public void setContainsNonDate(boolean vContainsNonDate)
   {
      this._containsNonDate = vContainsNonDate;
      this._has_containsNonDate = true;
   }

   public void setContainsNumber(boolean vContainsNumber)
   {
      this._containsNumber = vContainsNumber;
      this._has_containsNumber = true;
   }

   public void setContainsSemiMixedTypes(boolean vContainsSemiMixedTypes)
   {
      this._containsSemiMixedTypes = vContainsSemiMixedTypes;
      this._has_containsSemiMixedTypes = true;
   }

   public void setContainsString(boolean vContainsString)
   {
      this._containsString = vContainsString;
      this._has_containsString = true;
   }

   public void setCount(long vCount)
   {
      this._count = vCount;
      this._has_count = true;
   }

   public void setLongText(boolean vLongText)
   {
      this._longText = vLongText;
      this._has_longText = true;
   }

   public void setMaxDate(java.util.Date vMaxDate)
   {
      // Stored without a flag. Passing null makes getMaxDate return null again.
      this._maxDate = vMaxDate;
   }

   public void setMaxValue(double vMaxValue)
   {
      this._maxValue = vMaxValue;
      // The flag is set for any value, including 0.0 and NaN, so hasMaxValue, not the value, tells
      // whether a maximum was given.
      this._has_maxValue = true;
   }

   public void setMinDate(java.util.Date vMinDate)
   {
      this._minDate = vMinDate;
   }

   public void setMinValue(double vMinValue)
   {
      this._minValue = vMinValue;
      this._has_minValue = true;
   }

   public void validate() throws org.exolab.castor.xml.ValidationException
   {
      org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
      validator.validate(this);
   }

}
