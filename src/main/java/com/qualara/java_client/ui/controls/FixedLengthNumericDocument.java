package com.qualara.java_client.ui.controls;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;

/**
 * Document of a text field that takes only digits, at most a given number of them.
 */
public class FixedLengthNumericDocument extends FixedLengthDocument {
    private static final long serialVersionUID = 1L;

    public FixedLengthNumericDocument(int maxLength) {
        super(maxLength);
    }

    @Override
    public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
        if (str == null) {
            return;
        }
        // Non-digits are removed before the length limit applies: "12-34" typed into an empty
        // field of 3 gives "123".
        StringBuilder digits = new StringBuilder();
        for (char c : str.toCharArray()) {
            // Character.isDigit also accepts digits of other scripts, not only 0 to 9.
            if (Character.isDigit(c)) {
                digits.append(c);
            }
        }
        super.insertString(offs, digits.toString(), a);
    }
}
