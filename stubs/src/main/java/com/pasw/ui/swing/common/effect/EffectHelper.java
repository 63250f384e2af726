// Stand-in for com.pasw.ui.swing.common.effect.EffectHelper (the maker's extension framework: writes a model effect (an interaction of fields)).
package com.pasw.ui.swing.common.effect;

import java.util.List;

import com.pasw.core.condition.ConditionOperators;
import com.pasw.core.property.descriptor.DefaultStructure;

public class EffectHelper {

    /** The effect's fields joined by "*", as an interaction term. */
    public static String getEffectString(DefaultStructure effect) {
        List fields = ConditionOperators.getFieldsInStructure(effect);
        StringBuilder s = new StringBuilder();
        for (Object f : fields) {
            if (s.length() > 0) {
                s.append('*');
            }
            s.append(f);
        }
        return s.toString();
    }
}
