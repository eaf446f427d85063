// Stand-in for the Baidu location SDK: local, plain replacement; not the real SDK.
// The device position comes from the system property "courier.location" = "lat,lng,address"
// (bd09ll); unset, it is 39.915,116.404 北京市东城区东长安街.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Once started, reports one fix to its listeners on the main thread, and one more for each
 * requestLocation(). A fix still queued when stop() is called is dropped.
 */
public class LocationClient {
    public static final String LOCATION_PROPERTY = "courier.location";
    private static final String DEFAULT_LOCATION = "39.915,116.404,北京市东城区东长安街";
    /** Accuracy in metres reported with a network fix. */
    private static final float NETWORK_RADIUS = 40.0f;
    private static final Pattern ADDRESS = Pattern.compile(
            "(?<province>[^省市区县]+省|[^省市区县]+自治区|北京市|上海市|天津市|重庆市)?"
                    + "(?<city>[^省市区县]+市|[^省市区县]+自治州)?"
                    + "(?<district>[^省市区县]+[区县])?"
                    + "(?<street>.+?(?:路|街|巷|道|胡同))?"
                    + "(?<number>.*)");

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        if (!started) {
            started = true;
            // Only one fix is posted. The real client repeats fixes every scanSpan ms when that is
            // 1000 or more, but this stub never reads scanSpan.
            postFix();
        }
    }

    public void stop() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }

    public void requestLocation() {
        if (started) {
            postFix();
        }
    }

    private void postFix() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                BDLocation location = readFix();
                // A listener may stop the client or register another one while being called.
                for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    private BDLocation readFix() {
        String[] parts = System.getProperty(LOCATION_PROPERTY, DEFAULT_LOCATION).split(",", 3);
        BDLocation location = new BDLocation();
        location.locType = BDLocation.TypeNetWorkLocation;
        // Coordinates pass through as given, whatever coorType asked for, whereas the real SDK
        // converts them to the requested system.
        location.latitude = Double.parseDouble(parts[0].trim());
        location.longitude = Double.parseDouble(parts[1].trim());
        location.radius = NETWORK_RADIUS;
        if ("all".equals(option.addrType) && parts.length > 2) {
            location.addrStr = parts[2].trim();
            Matcher m = ADDRESS.matcher(location.addrStr);
            m.matches();
            location.province = part(m, "province");
            location.city = part(m, "city");
            // A municipality is its own city.
            if (location.city.isEmpty() && location.province.endsWith("市")) {
                location.city = location.province;
            }
            location.district = part(m, "district");
            location.street = part(m, "street");
            location.streetNumber = part(m, "number");
        }
        return location;
    }

    private static String part(Matcher m, String name) {
        String value = m.group(name);
        return value == null ? "" : value;
    }
}
