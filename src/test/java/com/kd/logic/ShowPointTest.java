/*
 * Creates an O2O order through ApiService, opens the distribution list, and taps the first order
 * row's location button. LocationActivity's map must then place its marker on, and centre on, the
 * order's sender coordinates.
 */
package com.kd.logic;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.kd.logic.api.result.BaseResponse;
import com.kd.logic.net.ApiService;

/** A delivery order's map button shows its sender position on the map. */
public class ShowPointTest extends AppTest {

	@Test
	public void deliveryOrderPointOnMap() {
		login("13800000021");
		String[] done = new String[1];
		ApiService.createO2o10km("东长安街1号", 39.9156, 116.4052, 39.92, 116.41, "1", "张三", "13700000001", "王府井", "",
				new Done<BaseResponse>(done, "ok"));
		waitFor(() -> done[0] != null);
		DistaributionListActivity orders = start(DistaributionListActivity.class, new Intent());
		ListView list = (ListView) orders.findViewById(R.id.dist_list);
		// getChildAt counts header views too, so the first order row sits at index
		// getHeaderViewsCount().
		list.getChildAt(list.getHeaderViewsCount()).findViewById(R.id.dist_location).performClick();
		Intent show = nextStarted(orders);
		assertEquals(2, show.getIntExtra("type", 0));
		BaiduMap map = ((MapView) start(LocationActivity.class, show).findViewById(R.id.baidu_mapview)).getMap();
		assertEquals(39.9156, map.getMarkers().get(0).getPosition().latitude, 1e-9);
		assertEquals(116.4052, map.getMapStatus().target.longitude, 1e-9);
	}
}
