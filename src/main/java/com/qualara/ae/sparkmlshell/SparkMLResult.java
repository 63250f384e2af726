/*
 * Outcome of a Spark ML job: its MLlibResult outputs, error, cancellation and success state, plus
 * a results callback.
 */
package com.qualara.ae.sparkmlshell;

import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.utilities.functional.Function1Unit;

import java.util.Collection;

public interface SparkMLResult extends Iterable<MLlibResult> {
    Throwable getError();

    boolean isCanceled();

    boolean isSuccessful();

    Function1Unit<Collection<? extends LocInfo>> getJobResultsCallback();
}
