/*
 * Starts a loopback HTTP server that answers the paths a map service client asks for with fixed
 * JSON. It then boots the client module and builds a query bundle API aimed at that server. The
 * tests read the service and layer metadata, page through a layer's records, read an empty layer
 * and get an error reply. start() has to run before every test because it builds the shared api.
 * The static pages list collects the bounds of each feature page that layer 0 is asked for, so the
 * paging test can check them.
 */
package com.qualara.ae.mapservices.restclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import com.qualara.ae.esri.LayerData;
import com.qualara.ae.esri.LayerMetaData;
import com.qualara.ae.esri.data.Layers;
import com.qualara.ae.esri.type.EsriFieldType;
import com.qualara.ae.esri.type.EsriGeometryType;
import com.qualara.ae.mapservices.restclient.api.QueryBundleApi;
import com.qualara.ae.mapservices.restclient.exception.EsriClientRequestException;
import com.qualara.ae.mapservices.restclient.utils.EsriQueryUtils;
import com.qualara.datamodel.Storage;
import com.qualara.utilities.services.ServiceRegistrar;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Reads a map service's metadata through the client that the esrimapservicesclient module
 * registers; a map service stand-in on the loopback address answers as a map service does.
 */
public class MapServiceClientTest {

    /**
     * Bound in start() and stopped in stop(), so one server serves every test in the class.
     */
    private static HttpServer service;
    private static QueryBundleApi api;

    /**
     * Holds only the text before the first '&' of each layer 0 feature request that asks for
     * neither a count nor ids, in arrival order. Only the paging test reads layer 0 records, so
     * nothing else adds to it.
     */
    private static final List<String> pages = new ArrayList<String>();

    @BeforeClass
    public static void start() throws IOException {
        service = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // One context catches every path below the map service path, and the handler picks its
        // reply by how the path ends.
        service.createContext("/arcgis/rest/services/Towns/MapServer", new HttpHandler() {
            public void handle(HttpExchange ex) throws IOException {
                String path = ex.getRequestURI().getPath();
                String body;
                // The service root lists two layers, with ids 0 and 1.
                if (path.endsWith("/MapServer")) {
                    body = "{\"layers\": [{\"id\": 0, \"name\": \"Cities\"}, {\"id\": 1, \"name\": \"Roads\"}]}";
                } else if (path.endsWith("/0")) {
                    body = "{\"id\": 0, \"name\": \"Cities\", \"type\": \"Feature Layer\", \"displayField\": \"NAME\","
                            + " \"geometryType\": \"esriGeometryPoint\", \"subLayers\": []}";
                } else if (path.endsWith("/0/query")) {
                    // The raw query that the client sent, which tells the count, ids and page
                    // requests for the same path apart.
                    String query = ex.getRequestURI().getQuery();
                    if (query.contains("returnCountOnly")) {
                        // A count of 11 with page size 10 makes two pages.
                        body = "{\"count\": 11}";
                    } else if (query.contains("returnIdsOnly")) {
                        // Ids 1 to 11 under the id field OID. The client builds its page bounds
                        // from these.
                        body = "{\"objectIdFieldName\": \"OID\", \"objectIds\": [1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11]}";
                    } else {
                        // The paging test expects this prefix to be the where parameter, so the
                        // check depends on the client sending where first.
                        pages.add(query.substring(0, query.indexOf('&')));
                        // Each page comes back empty. The test only looks at which pages were
                        // asked for.
                        body = "{\"features\": []}";
                    }
                } else if (path.endsWith("/2/query")) {
                    // Layer 2 reports a count of 0 and a null id list, which the client must treat
                    // as no records.
                    body = ex.getRequestURI().getQuery().contains("returnCountOnly") ? "{\"count\": 0}"
                            : "{\"objectIdFieldName\": \"OID\", \"objectIds\": null}";
                } else {
                    // Any other path, such as layer 7's metadata, gets an error object. It is
                    // still sent with status 200, so the client has to find the error in the body.
                    body = "{\"error\": {\"code\": 400, \"message\": \"Invalid or missing input parameters.\"}}";
                }
                byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
                // The body is fully built first, so its exact length can be sent as a fixed
                // content length.
                ex.sendResponseHeaders(200, bytes.length);
                ex.getResponseBody().write(bytes);
                // Closing the exchange ends the reply. Without it the client would wait for more
                // of the body.
                ex.close();
            }
        });
        service.start();
        new EsriClientModule().boot();
        // Built from the address and port actually bound, with a trailing slash after MapServer.
        String url = "http://" + service.getAddress().getHostString() + ":" + service.getAddress().getPort()
                + "/arcgis/rest/services/Towns/MapServer/";
        api = ServiceRegistrar.get().getService(EsriClientApiProvider.class)
                .getMapServicesClientApi(EsriQueryUtils.createApiContext(url, 10, Locale.ENGLISH)).getQueryBundleApi();
    }

    @AfterClass
    public static void stop() {
        // A delay of 0 stops the server at once, without waiting for open exchanges.
        service.stop(0);
    }

    @Test
    public void readsServiceAndLayerMetadata() {
        Layers layers = api.getServerMetaData().getLayers();
        // These are the two layers from the service root reply.
        assertEquals(2, layers.size());
        assertEquals("Roads", layers.get(1).getName());
        // Asks for layer 0 by the id from the list, which reaches the "/0" branch.
        LayerMetaData layer = api.getLayerMetaData(layers.get(0).getId());
        assertEquals("NAME", layer.getDisplayField());
        assertEquals(EsriGeometryType.esriGeometryPoint, layer.getGeometryType());
    }

    /** Eleven features with ids 1 to 11, ten ids a page: the second page holds the feature whose id is the count. */
    @Test
    public void pagesReachTheLastId() {
        // The loop has no body because next() in the update step pulls each record. Draining the
        // iterator makes the client ask for every page.
        for (Iterator<LayerData> it = api.getRecords(0, 10); it.hasNext(); it.next()) {
        }
        // Page one covers OID 1 to 10 (>=1, <11), and page two covers OID 11 to 20 (>=11, <21),
        // which holds the last id, 11. The spaces in the where clause appear as '+' because they
        // arrive as the client sent them.
        assertEquals("[where=OID>=1+AND+OID<11, where=OID>=11+AND+OID<21]", pages.toString());
    }

    @Test
    public void anEmptyLayerHasNoPages() {
        // A count of 0 yields no pages at all, so hasNext is false at once.
        assertFalse(api.getRecords(2, 10).hasNext());
    }

    /** A global id field holds GUID text such as {2B5C...}. */
    @Test
    public void aGlobalIdIsText() {
        // _1() takes the storage, the first member of the pair that convertASType returns.
        assertEquals(Storage.STRING, EsriQueryUtils.convertASType(EsriFieldType.esriFieldTypeGlobalID)._1());
    }

    @Test
    public void anErrorReplyFailsTheQuery() {
        try {
            // Layer 7 falls through to the error reply. If this call returned normally, fail()
            // would end the test.
            api.getLayerMetaData(7);
            fail();
        } catch (EsriClientRequestException expected) {
        }
    }
}
