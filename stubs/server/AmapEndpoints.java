// Plain stand-in for AMap's reverse geocoding web service (v3/geocode/regeo) that the served search SDK asks: the places it knows are the region's stores.
package server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The service answers in its own JSON, outside the app's envelope: {status, info, infocode, regeocode:
 * {formatted_address, addressComponent, pois}}. pois: the stores within the radius (metres) of the point
 * ("lng,lat"), nearest first with their distance; formatted_address: the nearest one's address, or the
 * point's coordinates when none is near. A request without a good location is answered status "0".
 */
final class AmapEndpoints {

    private AmapEndpoints() {
    }

    static void register(StandInServer s) {
        s.serveRaw("/v3/geocode/regeo", ex -> {
            Map<String, String> form = StandInServer.form(ex);
            Map<String, Object> answer = new LinkedHashMap<>();
            String[] point = form.getOrDefault("location", "").split(",");
            double lng, lat, radius;
            try {
                lng = Double.parseDouble(point[0].trim());
                lat = Double.parseDouble(point[1].trim());
                radius = Double.parseDouble(form.getOrDefault("radius", "1000"));
            } catch (RuntimeException e) {
                lng = lat = radius = Double.NaN;
            }
            if (Double.isNaN(lng + lat + radius)) {
                answer.put("status", "0");
                answer.put("info", "INVALID_PARAMS");
                answer.put("infocode", "20000");
            } else {
                List<Map<String, Object>> pois = new ArrayList<>();
                for (Map<String, Object> store : s.state.region.stores.values()) {
                    try {
                        double slat = Double.parseDouble(String.valueOf(store.get("latitude")));
                        double slng = Double.parseDouble(String.valueOf(store.get("longitude")));
                        long metres = Math.round(RegionEndpoints.km(lat, lng, slat, slng) * 1000);
                        if (metres <= radius) {
                            Map<String, Object> poi = new LinkedHashMap<>();
                            poi.put("id", String.valueOf(store.get("id")));
                            poi.put("name", String.valueOf(store.get("merchantName")));
                            poi.put("location", slng + "," + slat);
                            poi.put("address", store.get("address") == null ? "" : String.valueOf(store.get("address")));
                            poi.put("distance", String.valueOf(metres));
                            pois.add(poi);
                        }
                    } catch (NumberFormatException ignored) {
                        // A store without a place is not a place.
                    }
                }
                pois.sort(Comparator.comparingLong(p -> Long.parseLong((String) p.get("distance"))));
                Map<String, Object> regeocode = new LinkedHashMap<>();
                regeocode.put("formatted_address", pois.isEmpty()
                        ? String.format(Locale.US, "%.6f,%.6f", lat, lng) : pois.get(0).get("address"));
                regeocode.put("addressComponent", new HashMap<>());
                regeocode.put("pois", pois);
                answer.put("status", "1");
                answer.put("info", "OK");
                answer.put("infocode", "10000");
                answer.put("regeocode", regeocode);
            }
            StandInServer.answerJson(ex, answer);
        });
    }
}
