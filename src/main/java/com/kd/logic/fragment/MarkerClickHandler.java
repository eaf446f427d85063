/*
 * Handles taps on the home map's markers. Each tap records the marker as selected and its position
 * as the fragment's center. A marker carrying a ReceiverInfo under "info" gets a rendered info
 * window whose tap goes to InfoWindowClickHandler. A courier marker, or one flagged "mylocation",
 * gets a list of the fragment's selected couriers added as a view on the map, whose row taps go to
 * InfoListItemClickHandler. The return value reports whether the click was handled.
 */
package com.kd.logic.fragment;

import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapViewLayoutParams;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.kd.logic.R;
import com.kd.logic.adapter.CourierAdapter;
import com.kd.logic.cache.ImageLoader;
import com.kd.logic.api.model.Payload;
import com.kd.logic.api.model.ReceiverInfo;
import com.kd.logic.api.model.CourierInfo;
import com.aldelia.logic.utils.DensityUtils;
import com.aldelia.logic.utils.ScreenUtils;

import java.util.List;

class MarkerClickHandler implements BaiduMap.OnMarkerClickListener {
    final HomePageFragment fragment;

    MarkerClickHandler(final HomePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        fragment.selectedMarker = marker;
        fragment.centerLatitude = marker.getPosition().latitude;
        fragment.centerLongitude = marker.getPosition().longitude;
        // It stays false for a marker with neither an "info" payload nor the "mylocation" key.
        boolean result = false;
        Bundle bundle = marker.getExtraInfo();
        final List datas = fragment.getSelectedCouriers();
        // The marker must carry an extras bundle; a bundle without an "info" entry gives a null
        // payload.
        Payload payload = (Payload) marker.getExtraInfo().getSerializable("info");
        // A payload of any other type without "mylocation" still returns true and inflates the
        // layout, but neither branch below shows anything.
        if (payload != null || bundle.containsKey("mylocation")) {
            result = true;
            LayoutInflater inflater = LayoutInflater.from(fragment.getActivity());
            View infoWindow = inflater.inflate(R.layout.infowindow, null);
            ImageView infoIv = (ImageView) infoWindow.findViewById(R.id.infowindow_image);
            TextView infoTv = (TextView) infoWindow.findViewById(R.id.infowindow_text);

            if (payload instanceof ReceiverInfo) {
                ReceiverInfo receiver = (ReceiverInfo) payload;
                infoTv.setText(receiver.getTomeme());
                ImageLoader.getInstance().displayImage(receiver.getToemobile(), infoIv, R.drawable.moren, false);
                LatLng ll = new LatLng(marker.getPosition().latitude,
                        marker.getPosition().longitude);
                BitmapDescriptor descriptor = BitmapDescriptorFactory.fromView(infoWindow);
                // Offset scaled against a 1920px reference screen height
                double yOffset = ScreenUtils.getScreenHeight(fragment.getActivity()) / 1920.0 * -120.0;
                // On a 1080px-tall screen the offset is 1080 / 1920 * -120 = -67.5, which the cast
                // truncates to -67.
                fragment.infoWindow = new InfoWindow(descriptor, ll, (int) yOffset,
                        new InfoWindowClickHandler(this, receiver));
                fragment.baiduMap.showInfoWindow(fragment.infoWindow);
            } else if (payload instanceof CourierInfo || bundle.containsKey("mylocation")) {
                // Any list left over from an earlier tap is removed first, so only one list view
                // is on the map.
                if (fragment.placeholderView != null) {
                    fragment.mapView.removeView(fragment.placeholderView);
                    fragment.placeholderView = null;
                }
                // This also hides a receiver info window, so the two popups never show at the same
                // time.
                fragment.baiduMap.hideInfoWindow();
                fragment.placeholderView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.infowindow_list, null);
                ListView list = (ListView) fragment.placeholderView.findViewById(R.id.infowondow_list_height);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) list.getLayoutParams();

                // The list shows at most three 48dp rows. Five couriers give 3 * dip2px(48) and
                // the rest scroll; two couriers give two rows; an empty list gets zero height.
                params.height = (datas.size() <= 3 ? datas.size() : 3) *
                        DensityUtils.dip2px(fragment.getActivity(), 48.0F);
                list.setLayoutParams(params);
                list.setOnItemClickListener(new InfoListItemClickHandler(this, datas));
                CourierAdapter companyAdapter = new CourierAdapter(fragment.getActivity(), datas);
                list.setAdapter(companyAdapter);

                // The same screen scaling is used with -95: on a 1920px screen the list is placed
                // 95px higher than the marker's screen point, because screen y grows downward.
                double proportion = ScreenUtils.getScreenHeight(fragment.getActivity()) / 1920.0;
                double yOffset = (proportion * -95.0);
                LatLng ll = marker.getPosition();
                // The marker's latitude and longitude are projected to screen pixels at the moment
                // of the tap.
                Point p = fragment.baiduMap.getProjection().toScreenLocation(ll);
                p.y += (int) yOffset;
                MapViewLayoutParams.Builder builder = new MapViewLayoutParams.Builder();
                builder.point(p);
                MapViewLayoutParams params2 = builder.build();
                fragment.mapView.addView(fragment.placeholderView, params2);

                // Only the list branch sets this flag; showing a receiver info window leaves it as
                // it was.
                fragment.dialogShown = true;
            }
        }
        return result;
    }
}
