package com.qualara.ac.acmath.optimizer.newton;

import com.qualara.ac.acmath.optimizer.common.HessianCompMethod;

/**
 *
 * An interface for capturing, modifying and accumulating data records needed for fitting a generalized linear
 * regression model (e.g., logistic/probit regression, Cox regression, etc).
 *
 */
public interface RegOptDataHandler {

    /**
     * Specifies the statistics model by setting the statistics object.
     *
     * @param   statModel   the accumulated statistics for the model
     */
    public void setStatsModel(RegOptAccumStats statModel);


    /**
     * Resets the accumulated statistics in prepration for a computational pass.
     *
     * @param   hessianMethod   the method to be used for accumulating the Hessian [Fisher scoring, Newton-Raphson]
     * @param   checkSeparation a flag indicating if separation is to be checked. Not used if no observed hessian is required.
     */
    public void resetAccumStats(HessianCompMethod hessianMethod, boolean checkSeparation);


    /**
     * Updates the accumulated statistics for the current model, model type and computation type.
     *
     * @param   compType    the computation type [0 : objFun; 1: gradient; 2: hessian]
     *
     * @return  true: done; false: bad case or something went wrong.
     */
    public boolean computeStatsForOptimizer(int compType);

}
