// Stand-in for com.pasw.ui.swing.common.effect.EffectHelper (outside API that no registry serves).
package com.pasw.ui.swing.common.effect;

public class EffectHelper {
}
