/*
 * Declares Visit callbacks for ForecastState and three ARMA state types; Java picks the overload
 * by the argument's static type.
 */
package com.qualara.ac.tsc.forecast;

import com.qualara.ac.acbase.annotation.FromCppClass;

@FromCppClass("ForecastStateVisitor")
public interface ForecastStateVisitor {

    void Visit(ForecastState fs);

    void Visit(ARMACLSForecastState state);

    void Visit(ARMAMLForecastState state);

    void Visit(ARMAMLSpForecastState state);
}
