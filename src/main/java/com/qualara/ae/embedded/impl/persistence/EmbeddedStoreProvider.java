/*
 * Hands out transactions over a single EmbeddedStore that is created with a fixed default consumer
 * when the provider is built. Each transaction simply passes that store to the scope's wrap
 * method, with no begin, commit or rollback around it.
 */
package com.qualara.ae.embedded.impl.persistence;

import com.qualara.ae.persistence.Store;
import com.qualara.ae.persistence.StoreProvider;
import com.qualara.ae.persistence.Transaction;
import com.qualara.ae.persistence.TxScope;
import com.qualara.ae.security.Consumer;

public class EmbeddedStoreProvider implements StoreProvider {
    private Store store = new EmbeddedStore(new Consumer("ibm"));

    public EmbeddedStoreProvider() {
    }

    public StoreProvider createForConsumer(Consumer consumer) {
        // The requested consumer is ignored, so every caller shares the one store.
        return this;
    }

    public <T> Transaction<T> getTransaction() {
        return new Transaction<T>() {
            @Override
            public T run(TxScope<T> scope) {
                // Runs the scope directly against the shared store and returns what wrap returns.
                return scope.wrap(store);
            }
        };
    }

    @Override public <T> Transaction<T> getTransaction(int isolationLevel) {
        // Isolation levels are ignored
        return getTransaction();
    }

}
