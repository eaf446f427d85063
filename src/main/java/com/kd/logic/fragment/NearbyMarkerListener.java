/*
 * When Volley delivers a bitmap, fills a pop_marker_layout view with it and renders that view as a
 * Baidu map marker icon for one ReceiverInfo. The receiver is attached under the key "info". The
 * listener reads HomePageFragment's mapView, baiduMap, markerList and markerClickListener
 * directly.
 */
package com.kd.logic.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader.ImageContainer;
import com.android.volley.toolbox.ImageLoader.ImageListener;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.kd.logic.R;
import com.kd.logic.cache.ImageLoader;
import com.kd.logic.api.model.ReceiverInfo;
import com.kd.logic.view.CustomCircleImageView;

/**
 * 图片获取后, 附近地址覆盖层的处理
 */
class NearbyMarkerListener implements ImageListener {
    /**
     * The fragment's fields are read directly, so mapView, baiduMap, markerList and
     * markerClickListener must be ready before a bitmap arrives.
     */
    final HomePageFragment homeFragment;
    
    private final ReceiverInfo receiver;

    NearbyMarkerListener (HomePageFragment fragment, ReceiverInfo receiver) {
        this.homeFragment = fragment;
        this.receiver = receiver;
    }

    /**
     * An error response adds no marker and changes nothing.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        
    }

    /**
     * Each call with a bitmap builds one marker from the receiver's toePos and appends it to
     * homeFragment.markerList; the first, bitmap-less call for an image not cached yet is skipped.
     */
    @Override
    public void onResponse(ImageContainer response, boolean isImmediate) {
        if (response.getBitmap() == null)
            return;
        View popView = LayoutInflater.from(homeFragment.mapView.getContext()).inflate(R.layout.pop_marker_layout, null);
        ImageView image = (ImageView) popView.findViewById(R.id.marker_hide_image);
        ImageLoader.getInstance().displayImage(receiver.getToemobile(), image, R.drawable.moren, true);
        CustomCircleImageView head = (CustomCircleImageView) popView.findViewById(R.id.marker_head); 
        // The head first gets the default moren image. The loaded bitmap replaces it before the
        // view is rendered.
        head.setImageBitmap(BitmapFactory.decodeResource(homeFragment.getResources(), R.drawable.moren));
        Bitmap bitmap = response.getBitmap(); // 请求过来的图像
        BitmapDrawable drawable = new BitmapDrawable(homeFragment.getActivity().getResources(), bitmap);
        drawable.setBounds(0, 0, 30, 30);
        head.setImageBitmap(bitmap);
        // posX is passed as LatLng's latitude and posY as its longitude.
        LatLng point = new LatLng(receiver.getToePos().getPosX(), receiver.getToePos().getPosY());
        // fromView renders popView as it stands at this moment, so the head bitmap has to be set
        // before this call to appear in the marker.
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(popView);
        // 构建MarkerOption，用于在地图上添加Marker
        MarkerOptions option = new MarkerOptions().position(point).icon(bitmapDescriptor);
        
        // 在地图上添加Marker，并显示
        Marker marker = (Marker) homeFragment.baiduMap.addOverlay(option);
        
        // 添加自定义信息
        Bundle bundle = new Bundle(); 
        bundle.putSerializable("info", receiver); 
        marker.setExtraInfo(bundle);
        
        homeFragment.markerList.add(marker);
        
        // The same fragment listener is set again each time a marker is added. Each call replaces
        // the map's single marker click listener with that same listener.
        homeFragment.baiduMap.setOnMarkerClickListener(homeFragment.markerClickListener);
    }

}
