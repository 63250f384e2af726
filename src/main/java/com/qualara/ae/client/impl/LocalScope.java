/*
 * Binds the ThreadScope base to a LocalContext, which carries only an embedded flag fixed at
 * construction.
 */
package com.qualara.ae.client.impl;

import com.qualara.utilities.thread.ThreadScope;

public class LocalScope extends ThreadScope<LocalScope.LocalContext> {

    public static class LocalContext {
        private boolean embedded;

        public LocalContext(boolean embedded) {
            this.embedded = embedded;
        }

        public boolean isEmbedded() {
            return embedded;
        }
    }

}
