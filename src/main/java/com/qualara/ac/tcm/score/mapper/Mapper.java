/*
 * Declares the one method through which a mapper hands back its serializable results keyed by
 * string.
 */
package com.qualara.ac.tcm.score.mapper;

import com.qualara.ac.acbase.serialization.ACSerializable;

import java.util.Map;

public interface Mapper {
    /**
     * Return mapper result.
     */
    public Map<String, ACSerializable> getResult();
}
