// Stand-in for the Baidu place-search service: small local replacement over pois.txt; not the real SDK.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * What is at a point: the address and city of the nearest place, its address split into parts,
 * and the places around it, nearest first.
 */
public class ReverseGeoCodeResult extends SearchResult {
    /** The same split of an address as the location stand-in's. */
    private static final Pattern ADDRESS = Pattern.compile(
            "(?<province>[^省市区县]+省|[^省市区县]+自治区|北京市|上海市|天津市|重庆市)?"
                    + "(?<city>[^省市区县]+市|[^省市区县]+自治州)?"
                    + "(?<district>[^省市区县]+[区县])?"
                    + "(?<street>.+?(?:路|街|巷|道|胡同))?"
                    + "(?<number>.*)");

    private final LatLng location;
    private final String address;
    private final AddressComponent addressDetail = new AddressComponent();
    private final List<PoiInfo> poiList;

    ReverseGeoCodeResult(LatLng location, PoiInfo nearest, List<PoiInfo> poiList) {
        this.location = location;
        this.poiList = poiList;
        if (nearest == null) {
            error = ERRORNO.RESULT_NOT_FOUND;
            address = null;
        } else {
            address = nearest.address;
            addressDetail.city = nearest.city;
            // The parts come from splitting the nearest place's address text with the pattern, not
            // from the service; a part it does not find is empty, and the city is taken from the
            // place's city field.
            Matcher m = ADDRESS.matcher(address);
            m.matches();
            addressDetail.province = part(m, "province");
            addressDetail.district = part(m, "district");
            addressDetail.street = part(m, "street");
            addressDetail.streetNumber = part(m, "number");
        }
    }

    public LatLng getLocation() {
        return location;
    }

    public String getAddress() {
        return address;
    }

    public AddressComponent getAddressDetail() {
        return addressDetail;
    }

    public List<PoiInfo> getPoiList() {
        return poiList;
    }

    private static String part(Matcher m, String name) {
        String value = m.group(name);
        return value == null ? "" : value;
    }

    public static class AddressComponent {
        public String province;
        public String city;
        public String district;
        public String street;
        public String streetNumber;
    }
}
