// Stand-in for the Baidu place-search service: small local replacement over pois.txt; not the real SDK.
package com.baidu.mapapi.search;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The places the search answers from: pois.txt beside this class on the class path (or, when the
 * build has not copied it there, stubs/sdk/com/baidu/mapapi/search/pois.txt under the working
 * directory). One place a line: name|address|city|latitude|longitude; lines starting with # are
 * comments.
 */
public class PoiData {
    private static final String FILE = "pois.txt";
    private static final String SOURCE_FILE = "stubs/sdk/com/baidu/mapapi/search/" + FILE;
    private static final double EARTH_RADIUS = 6371000;
    private static List<PoiInfo> pois;

    /**
     * The search stubs answer from this fixed local list instead of the Baidu online service, so
     * results never depend on network access.
     */
    public static synchronized List<PoiInfo> all() {
        if (pois == null) {
            try {
                pois = Collections.unmodifiableList(load());
            } catch (IOException e) {
                throw new IllegalStateException("cannot read " + FILE, e);
            }
        }
        return pois;
    }

    private static List<PoiInfo> load() throws IOException {
        InputStream in = PoiData.class.getResourceAsStream(FILE);
        if (in == null) {
            in = new FileInputStream(SOURCE_FILE);
        }
        List<PoiInfo> list = new ArrayList<PoiInfo>();
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                String[] f = line.split("\\|");
                PoiInfo poi = new PoiInfo();
                poi.name = f[0];
                poi.address = f[1];
                poi.city = f[2];
                poi.location = new LatLng(Double.parseDouble(f[3]), Double.parseDouble(f[4]));
                list.add(poi);
            }
        } finally {
            reader.close();
        }
        return list;
    }

    /** Great-circle distance in metres (haversine). */
    public static double distance(LatLng a, LatLng b) {
        double dLat = Math.toRadians(b.latitude - a.latitude);
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a.latitude)) * Math.cos(Math.toRadians(b.latitude))
                * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.sqrt(h));
    }
}
