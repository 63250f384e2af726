// Stand-in for com.pasw.ui.swing.control.ColorPickerButtonControl (outside API that no registry serves).
package com.pasw.ui.swing.control;

public class ColorPickerButtonControl {
}
