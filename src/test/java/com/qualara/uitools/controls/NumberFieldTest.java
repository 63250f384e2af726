/*
 * Sets the text locale to US and the number locale to Germany once. It then types into float and
 * int fields and checks what each field keeps and what range error it gives. Commas are decimal
 * separators, the unformatted text uses a point, and the messages are in English.
 */
package com.qualara.uitools.controls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.util.Locale;

import com.qualara.uitools.res.UIToolResUtil;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The number fields of the dialogs take only numbers and refuse values out of their range.
 */
public class NumberFieldTest {

    @BeforeClass
    public static void locale() {
        UIToolResUtil.setLocale(Locale.US);
        UIToolResUtil.setSPSSLocale(Locale.GERMANY);
    }

    @Test
    public void floatFieldTakesOnlyNumbersInTheLocaleAndRefusesTheExcludedMinimum() {
        // The range is 0 to 4. Once the minimum is excluded, 0 itself is out of range.
        FloatTextField field = new FloatTextField(0, 4, 2, true);
        field.setIncludeMinRange(false);
        // Input containing a letter is refused as a whole, which leaves the field empty.
        field.setText("x-1,255");
        assertEquals("", field.getText());
        field.setText("1,25");
        assertEquals("1.25", field.getUnformattedText());
        assertNull(field.getRangeError());
        field.setText("0");
        assertEquals("The value must be greater than 0,0.", field.getRangeError());
        field.setText("4,5");
        // 4,5 is above the maximum of 4.
        assertNotNull(field.getRangeError());
    }

    @Test
    public void intFieldRefusesValuesBelowItsMinimum() {
        IntTextField field = new IntTextField(1, 10, true);
        // -3 is refused outright and leaves the field empty. 0 is kept and then reported as below
        // the minimum.
        field.setText("-3");
        assertEquals("", field.getText());
        field.setText("0");
        assertEquals("The value must be greater than or equal to 1.", field.getRangeError());
    }
}
