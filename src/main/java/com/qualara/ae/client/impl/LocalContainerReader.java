/*
 * Turns container localities into readable containers through the local client's LocalContainerApi
 * for the given user and locale. makeContainerChannel resolves every path up front and fails as a
 * whole on any bad entry. It returns a channel whose iterator wraps each container in
 * ReadableContainerWithLoc, so each item keeps its original location and name. getContainer serves
 * a single ContainerFileLocInfo.
 */
package com.qualara.ae.client.impl;

import com.qualara.ae.client.local.LocalContainerApi;
import com.qualara.ae.client.service.LocalClientService;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.localclient.FileHelpers;
import com.qualara.ae.pathservice.Operation;
import com.qualara.ae.security.User;
import com.qualara.ae.sharedobjectmodel.containers.ContainerReader;
import com.qualara.ae.sharedobjectmodel.locations.ContainerFileLocInfo;
import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.analyticframework.api.container.ContainerLocality;
import com.qualara.analyticframework.api.container.ContainerReadEntry;
import com.qualara.analyticframework.api.container.MetaData;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.ContainerIterator;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.functional.Tuple3;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class LocalContainerReader implements ContainerReader {
    private static final Logger log = LogManager.getLogger(LocalContainerReader.class);

    /**
     * An absolute location is used as is. A relative one goes through FileHelpers.resolvePath for
     * a READ by this user. Any failure ends the call with ANALYTIC_CONTAINER_NOT_FOUND, carrying
     * the cause, and no channel is built.
     */
    @Override
    public ContainerChannel makeContainerChannel(User user, Locale locale,
            final Collection<? extends ContainerLocality> containers) {
        List<Tuple3<Path, MetaData, ContainerLocality>> tempMetaData = new ArrayList<>();
        LocalClientService localApi = (LocalClientService)
                ServiceRegistrar.get().getService(LocalClientService.class);
        final LocalContainerApi cont = (LocalContainerApi) localApi.getClient(user, locale).getContainerApi();
        for (ContainerLocality cData : containers) {
            try {
                Path cPath = new Path(cData.getLocation());
                Path logicalPath = cPath.isAbsolute() ? cPath : FileHelpers.resolvePath(cPath, Operation.READ, user);
                // Each container's metadata carries its locality name under "aeName", or an empty
                // string when the name is null.
                Tuple2<String, String> props = new Tuple2<>("aeName",
                        cData.getName() == null ? "" : cData.getName());
                tempMetaData.add(new Tuple3<>(logicalPath, new MetaData(props), cData));
            } catch (Exception e) {
                if (log.isEnabled(Level.ERROR)) {
                    log.error("Missing container: " + cData.getLocation());
                }
                throw new LocException(ApplicationCode.ANALYTIC_CONTAINER_NOT_FOUND, e);
            }
        }

        final List<Tuple3<Path, MetaData, ContainerLocality>> tempMetaData1 = tempMetaData;
        return new ContainerChannel() {
            @Override
            public ContainerIterator getContainerIterator() {
                // Every call to getContainerIterator gets readable containers for all entries
                // again in this initializer, in the order of the input collection.
                return new ContainerIterator() {
                    private final List<ReadableContainer> readableContList = new ArrayList<>();
                    private Iterator<ReadableContainer>   it = null;
                    private int pos = 0;
                    private float max = 0;
                    {
                        for (Tuple3<Path, MetaData, ContainerLocality> metaLoc : tempMetaData1) {
                            readableContList.add(new ReadableContainerWithLoc(cont.getReadableContainer(metaLoc._1(),
                                    metaLoc._2()), metaLoc._3()));
                        }
                        it = readableContList.iterator();
                        max = readableContList.size();
                    }

                    @Override
                    public boolean hasNext() {
                        return it.hasNext();
                    }

                    @Override
                    public ReadableContainer next() {
                        pos++;
                        return it.next();
                    }

                    @Override
                    public float getProgress() {
                        // Fraction of containers handed out so far. For example, with 3
                        // containers, two next calls give 2 / 3.0 ≈ 0.667. With none, the float
                        // division 0 / 0 yields NaN.
                        return pos / max;
                    }
                };
            }

            @Override
            public String getName() {
                return "inputContainers";
            }
        };
    }

    /**
     * Only a ContainerFileLocInfo is served, with empty metadata; any other LocInfo, or null,
     * returns null.
     */
    @Override
    public ReadableContainer getContainer(User user, Locale locale, LocInfo location) {
        if (location instanceof ContainerFileLocInfo) {
            ContainerFileLocInfo loc = (ContainerFileLocInfo) location;
            LocalClientService localApi = (LocalClientService)
                    ServiceRegistrar.get().getService(LocalClientService.class);
            LocalContainerApi cont = (LocalContainerApi) localApi.getClient(user, locale).getContainerApi();
            return cont.getReadableContainer(loc.getPath(), new MetaData());
        }
        return null;
    }

    /**
     * Container calls pass through to the wrapped container, while getLocation and getName come
     * from the original locality.
     */
    private static class ReadableContainerWithLoc implements ReadableContainer, ContainerLocality {
        private ReadableContainer container;
        private ContainerLocality id;

        public ReadableContainerWithLoc(ReadableContainer container, ContainerLocality id) {
            this.container = container;
            this.id = id;
        }

        @Override
        public void close() throws IOException {
            container.close();
        }

        @Override
        public String getLocation() {
            return id.getLocation();
        }

        @Override
        public void open() {
            container.open();
        }

        @Override
        public String getName() {
            return id.getName();
        }

        @Override
        public MetaData getMetaData() {
            return container.getMetaData();
        }

        @Override
        public ContainerReadEntry getEntry(String key) {
            return container.getEntry(key);
        }

        @Override
        public ContainerReadEntry getEntryByMimeType(String mimeType) {
            return container.getEntryByMimeType(mimeType);
        }

        @Override
        public Set<String> getEntriesSet() {
            return container.getEntriesSet();
        }

        @Override
        public InputStream asInputStream() {
            return container.asInputStream();
        }

    }
}
