package com.qualara.ac.tsc.model.arima;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.acbase.collections.Assignable;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

/**
 * Holds the powers as a strictly increasing list of positive ints. Reset replaces any invalid
 * input with an empty list rather than throwing.
 */
@FromCppClass("AMPowers")
public class AMPowers implements Assignable<AMPowers>, Cloneable, ACSerializable {

    /**
     * List of the powers specified.
     */
    private int[] fPowerList;

    /**
     * Default constructor.
     */
    public AMPowers() {
        // The default is an empty list, so PowerCount gives 0 and MaxPower gives 0.
        fPowerList = ArrayUtils.ZERO_INT_ARRAY;
    }

    /**
     * Constructor from list of powers. The original list is not changed. The array must be in increasing order. Invalid input results in an empty object.
     *
     * @param powerList
     *            the initialization array
     */
    public AMPowers(int[] powerList) {
        Reset(powerList);
    }

    /**
     * Constructor from list of powers. The original list is not changed. The array must be in increasing order. Invalid input results in an empty object. Only nPowers elements are used.
     */
    public AMPowers(int[] powerList, int nPowers) {
        Reset(powerList, nPowers);
    }

    /**
     * Constructor from maximum power.
     *
     * @param maxPower
     *            the maximum power specified
     */
    public AMPowers(int maxPower) {
        Reset(maxPower);
    }

    @Override
    public AMPowers assign(AMPowers rhs) {
        if (this != rhs) {
            // When the lengths are equal the array is overwritten in place, so no new array is
            // allocated. Otherwise the source array is cloned so the two objects never share
            // storage.
            if (fPowerList.length == rhs.fPowerList.length) {
                ArrayUtils.assign(fPowerList, rhs.fPowerList);
            } else {
                fPowerList = rhs.fPowerList.clone();
            }
        }
        return this;
    }

    /**
     * Set the list of powers to be those in the given array.
     *
     * @param powerList
     *            the initialization array
     *
     * The array must be in increasing order. Invalid input results in an empty object.
     */
    public void Reset(int[] powerList) {
        if (ValidatePowers(powerList)) {
            // The array is cloned, so later changes to the caller's array do not reach this
            // object.
            fPowerList = powerList.clone();
        } else {
            fPowerList = ArrayUtils.ZERO_INT_ARRAY;
        }
    }

    /**
     * Same as Reset(int[]), but only the first 'nPowers' in 'powerList' are used.
     */
    public void Reset(int[] powerList, int nPowers) {
        if (ValidatePowers(powerList, nPowers)) {
            // Only the first nPowers elements are checked and copied. An array longer than nPowers
            // is allowed; a shorter one would fail the bounds in ValidatePowers.
            fPowerList = Arrays.copyOf(powerList, nPowers);
        } else {
            fPowerList = ArrayUtils.ZERO_INT_ARRAY;
        }
    }

    /**
     * Set the maximum power of the polynomial.
     *
     * @param maxPower
     *            the maximum power
     */
    public void Reset(int maxPower) {
        // Build a list of all the powers from 1 to maxPower.
        fPowerList = ArrayUtils.resize(fPowerList, maxPower);
        // Fills the list with 1..maxPower; for example, 3 gives [1, 2, 3]. A maxPower of 0 leaves
        // the list empty.
        for (int ipx = 0; ipx < maxPower; ipx++) {
            fPowerList[ipx] = ipx + 1;
        }
    }

    /**
     * Get the number of the powers specified.
     */
    public int PowerCount() {
        return fPowerList.length;
    }

    /**
     * Get the maximum power specified. Returns 0 if no powers are specified.
     */
    public int MaxPower() {
        // The last element is the maximum because the list is kept in increasing order.
        return fPowerList.length > 0 ? fPowerList[fPowerList.length - 1] : 0;
    }

    /**
     * Reference to the internal power list. The caller should not write into this list.
     */
    public int[] PowerList() {
        // Returns the internal array without a copy, so writes by the caller change this object.
        return fPowerList;
    }

    /**
     * Delete a member from the power list. The input index value is zero based.
     *
     * @param deleteIndex
     *            Deletion index for the power list member.
     *
     * @return true for success ; false if the given index is not less than the number of powers.
     */
    public boolean PowerDelete(int deleteIndex) {

        int nPowers = PowerCount();

        // Only the upper bound is checked; a negative index is not rejected here.
        if (deleteIndex >= nPowers) {
            // Fail if the given index is too large.
            return false;
        }

        // Deleting from a valid list keeps it increasing, so Reset below always accepts the
        // result.
        int[] newPowerList = new int[nPowers - 1];
        int[] pList = PowerList();

        for (int i = 0; i < deleteIndex; ++i) {
            // These values are identical to the old ones.
            newPowerList[i] = pList[i];
        }

        for (int i = deleteIndex; i < nPowers - 1; ++i) {
            // Shift the remaining arguments down one index. When deleteIndex is the last, this is skipped.
            newPowerList[i] = pList[i + 1];
        }

        // Store the new list.
        Reset(newPowerList);

        return true;
    }

    /**
     * Add a integer to the list of powers in order.
     *
     * @param power
     *            The given power (may be negative,positive or zero).
     *
     * @return true if the power is added, false if it is not added (because it is not positive or already present).
     */
    public boolean PowerAdd(int power) {

        // result becomes true only on insertion; a duplicate returns false before the list
        // changes.
        boolean result = false;

        // Zero and negative powers are rejected outright, because ValidatePowers accepts only
        // values above 0.
        if (power <= 0) {
            // Adding zero or a negative power is a no-op and always fails.
            return result;
        }

        int nPowers = PowerCount();
        int[] newPowerList = new int[nPowers + 1];
        int[] pList = PowerList();

        int offset = 0;
        for (int i = 0; i < nPowers; ++i) {
            int current = pList[i];
            if (offset == 0) {
                // Only check for match or insertion position if we haven't passed it
                // yet.
                if (power == current) {
                    // Uh oh, a duplicate.
                    return false;
                } else if (current > power) {
                    // This is the position for inserting the new power, which is one
                    // further down the array from here on in.
                    offset = 1;
                    // The new power goes at i and current moves to i + 1 through the offset. For
                    // example, adding 3 to [1, 4] gives [1, 3, 4].
                    newPowerList[i] = power;
                    result = true;
                }
            }

            // The old values are copied directly across.
            newPowerList[i + offset] = current;
        }

        // No element was larger than power, so it goes last. For example, adding 5 to [1, 4] gives
        // [1, 4, 5].
        if (offset == 0) {
            // No position for insertion was found, so add it at the end.
            newPowerList[nPowers] = power;
            result = true;
        }

        // Add the new list into the powers.
        Reset(newPowerList);

        return result;
    }

    /**
     * Divide the powers by the first. Returns the power thus divided out. If the power list is empty, nothing is changed and 0 is returned.
     *
     * @return the power that was divided out
     */
    public int DivideByFirst() {

        int scalingPower = 0;

        // Check we have a valid object.
        int powerCount = fPowerList.length;
        // An empty list is left unchanged and 0 is returned.
        if (powerCount > 0) {
            // powerCount must be positive.

            scalingPower = fPowerList[0];

            // The first power is removed and the others are shifted down by it. For example, [2,
            // 5, 7] becomes [3, 5] and 2 is returned. The result stays increasing and positive, so
            // Reset keeps it.
            int[] newPowerList = new int[powerCount - 1];

            for (int i = 1; i < powerCount; ++i) {
                // factor out the scalingPower
                newPowerList[i - 1] = fPowerList[i] - scalingPower;
            }

            // Reset the powers.
            Reset(newPowerList);
        }

        return scalingPower;
    }

    // Private member functions **************************************************/

    /**
     * Determines if a list of powers is valid. The elements should be positive integers in strictly increasing order.
     *
     * @param powers
     *            The list of powers.
     *
     * @return valid true if the powerlist is validated, otherwise false.
     */
    private static boolean ValidatePowers(int[] powers) {

        int sizePowers = powers.length;
        // An empty array is passed on as null, which then counts as valid only because nPowers is
        // 0.
        return ValidatePowers(sizePowers > 0 ? powers : null, sizePowers);
    }

    private static boolean ValidatePowers(int[] powers, int nPowers) {

        boolean IsPowersValid;
        if (powers != null) {
            IsPowersValid = true;
            // Starting from 0 rejects zero and negative values, and each value must be strictly
            // greater than the one before, so duplicates fail.
            int prevPower = 0;
            for (int ipx = 0; ipx < nPowers; ipx++) {
                if (powers[ipx] <= prevPower) {
                    IsPowersValid = false;
                    break;
                } else
                    prevPower = powers[ipx];
            }
        } else {
            // Null power list is valid if zero length.
            IsPowersValid = nPowers <= 0;
        }

        return IsPowersValid;
    }

    @Override
    public AMPowers clone() {
        try {
            // The power array is cloned so the copy and the original never share it.
            AMPowers result = (AMPowers) super.clone();
            if (this.fPowerList != null) {
                result.fPowerList = this.fPowerList.clone();
            }
            return result;
        } catch (CloneNotSupportedException e) {
            // this shouldn't happen, since we are Cloneable
            return null;
        }
    }

    @Override
    public String toString() {
        return "AMPowers [fPowerList=" + Arrays.toString(fPowerList) + "]";
    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        // The array read here is not passed through ValidatePowers.
        fPowerList = ACSerializationUtils.readIntArray(dataInput);
        return this;
    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        // write data member
        ACSerializationUtils.writeIntArray(fPowerList, dataOutput);

    }
}
