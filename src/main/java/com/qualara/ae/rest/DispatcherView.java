package com.qualara.ae.rest;

import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.utilities.functional.Function1;

import java.util.Collection;

/**
 * View from the dispatcher to get EXECUTORS from the dispatcher and filter them if needed
 */
public interface DispatcherView {

    /**
     * get the RequestExecutors of the dispatcher accepted by the given filter
     */
    public Collection<RequestExecutor> getExecutors(Function1<RequestExecutor, Boolean> filter);
}
