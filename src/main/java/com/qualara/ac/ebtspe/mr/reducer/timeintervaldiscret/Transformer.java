/*
 * Applies one time-gap transform selected by TransformMethod behind a single transform call. The
 * data pass keeps one instance per candidate slot. newInstance returns null for AUTOMATIC, because
 * the caller expands that into concrete methods. Any other method without a case makes the
 * constructor throw an ACException with an internal-error message.
 */
package com.qualara.ac.ebtspe.mr.reducer.timeintervaldiscret;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.ebtspe.setting.TransformMethod;

public class Transformer {

    private TransMethod trans = null;

    public static Transformer newInstance(TransformMethod transformation) {
        Transformer r = null;
        if (transformation != TransformMethod.AUTOMATIC) {
            r = new Transformer(transformation);
        }
        return r;
    }

    private Transformer(TransformMethod transformation) {
        if (transformation == TransformMethod.NONE) {
            trans = new NoTrans();
        } else if (transformation == TransformMethod.LOG) {
            trans = new LogTrans();
        } else if (transformation == TransformMethod.SQUARE_ROOT) {
            trans = new SquareRootTrans();
        } else if (transformation == TransformMethod.CUBE_ROOT) {
            trans = new CubeRootTrans();
        } else {
            throw new ACException(ACMessages.INTERNAL_ERROR);
        }
    }

    public double transform(double value) {
        return trans.transform(value);
    }

    private class NoTrans implements TransMethod {
        @Override
        public double transform(double value) {
            return value;
        }
    }

    private class LogTrans implements TransMethod {
        @Override
        public double transform(double value) {
            double r = 0.0;
            // A zero gap, two events at the same time, maps to 0 instead of log(0), which would be
            // negative infinity, so it stays finite for binning.
            if (value != 0.0) {
                r = Math.log(value);
            }
            return r;
        }
    }

    private class SquareRootTrans implements TransMethod {
        @Override
        public double transform(double value) {
            return Math.sqrt(value);
        }
    }

    private class CubeRootTrans implements TransMethod {
        @Override
            public double transform(double value) {
            // The cube root keeps the sign, so -8 gives -2.
            return Math.cbrt(value);
        }
    }

    private interface TransMethod {
        double transform(double value);
    }

}
