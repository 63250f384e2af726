/*
 * Builds proxies around container and record channels so that any failure from the wrapped calls
 * reaches callers as an AFException. The static helpers share one policy: an AFException is
 * rethrown unchanged, a LocException becomes an AFException with the same localized message but
 * without the original as its cause, and any other exception is wrapped with a generic message and
 * kept as the cause. ProxyRecordChannel, ProxyCustomRecordChannel and ProxyRecordIterator reuse
 * these helpers for their own calls.
 */
package com.qualara.analyticframework.impl;

import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.exceptions.AFException;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.ContainerIterator;
import com.qualara.analyticframework.api.pull.CustomRecordChannel;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.i18n.Messages;
import com.qualara.datamodel.DataModel;
import com.qualara.utilities.control.Progressable;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.i18n.LocMsg;

public class ProxyBuilder {

    /**
     * Only static factory methods and helpers are offered, so no instances are needed.
     */
    private ProxyBuilder() {
    }

    public static ContainerChannel makeContainerChannel(final ContainerChannel ch) {
        return new ContainerChannel() {
            public ContainerIterator getContainerIterator() {
                return new ContainerIterator() {

                    // The underlying iterator is fetched once, when the proxy iterator is created,
                    // so each getContainerIterator call gets its own.
                    ContainerIterator cit = ch.getContainerIterator();

                    public boolean hasNext() {
                        return ProxyBuilder.hasNext(cit);
                    }

                    public ReadableContainer next() {
                        return ProxyBuilder.next(cit);
                    }

                    public float getProgress() {
                        return makeProgress(cit);
                    }
                };
            }

            // Names are passed straight through, so exceptions from getName are not converted.
            public String getName() {
                return ch.getName();
            }
        };
    }

    public static Traversable<RecordChannel> makeRecordChannel(final Traversable<? extends RecordChannel> traversable) {

        return new Traversable<RecordChannel>() {

            public boolean hasNext() {
                // A null source is treated as having no channels.
                return traversable != null ? traversable.hasNext() : false;
            }

            public RecordChannel next() {
                RecordChannel rCh = traversable.next();
                // Custom channels get their own proxy so the result still implements
                // CustomRecordChannel.
                if (rCh instanceof CustomRecordChannel) {
                    return new ProxyCustomRecordChannel((CustomRecordChannel)rCh);
                }

                return new ProxyRecordChannel(rCh);
            }

        };
    }

    static <T> boolean hasNext(Traversable<T> t) {
        try {
            return t.hasNext();
        } catch (AFException e) {
            throw e;
        } catch (LocException e) {
            throw new AFException(e.getLocMsg());
        } catch (Exception e) {
            throw new AFException(new LocMsg(Messages.AEQAF0000E), e);
        }
    }

    static <T> T next(Traversable<T> t) {
        try {
            return t.next();
        } catch (AFException e) {
            throw e;
        } catch (LocException e) {
            throw new AFException(e.getLocMsg());
        } catch (Exception e) {
            throw new AFException(new LocMsg(Messages.AEQAF0000E), e);
        }
    }

    /**
     * Progress queries follow the same conversion policy as iteration.
     */
    static float makeProgress(Progressable ch) {
        try {
            return ch.getProgress();
        } catch (AFException e) {
            throw e;
        } catch (LocException e) {
            throw new AFException(e.getLocMsg());
        } catch (Exception e) {
            throw new AFException(new LocMsg(Messages.AEQAF0000E), e);
        }
    }

    static DataModel getDataModel(RecordChannel ch) {
        try {
            return ch.getDataModel();
        } catch (AFException e) {
            throw e;
        } catch (LocException e) {
            throw new AFException(e.getLocMsg());
        } catch (Exception e) {
            throw new AFException(new LocMsg(Messages.AEQAF0000E), e);
        }
    }
}
