package com.qualara.ac.acmath.optimizer.common;

// Specifies how the Hessian matrix will be computed.
    public enum HessianCompMethod
    {
        /** Compute the Fisher scoring matrix within all iterations. */
        FISHER_SCORING,  

        /** Computes the Newton-Raphson matrix within all iterations. */
        NEWTON_RAPHSON,          

        /** This value indicates the hybrid method. */
        HYBRID;

        /**
         * Exact, case-sensitive name match; any other string gives null.
         */
        public static HessianCompMethod fromString(String value) {
            for (HessianCompMethod p : HessianCompMethod.values()) {
                if (p.name().equals(value))
                    return p;
            }
            return null;
        }
    }
