/*
 * Feeds a GridView of photo cells in which position 0 is a fixed placeholder and position p shows
 * items[p-1]. Each real cell tags its ImageView with its position and asks the loader to load the
 * item's path. PhotoGridLoadListener then finds the cell by that tag and sets the bitmap.
 * PhotoGridScrollListener pauses the loader while the grid moves. Once the grid is idle,
 * refreshVisibleImages gives the loader the visible position range and resumes it.
 */
package com.kd.logic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.easemob.util.DensityUtil;
import com.kd.logic.R;
import com.kd.logic.loader.ImageLoader;
import com.kd.logic.api.model.OptionItem;

import java.util.List;

public class PhotoGridAdapter extends BaseAdapter {

	private Context context;

    private List<OptionItem> items;

    ImageLoader imageLoader;   //图片加载器

    //当前停留在屏幕上的GridView
    GridView grid;

    public PhotoGridAdapter(Context context,
                            List<OptionItem> items,
                            GridView grid){
        this.context = context;
        this.items = items;

        this.grid = grid;

        this.imageLoader = new ImageLoader();
        // scrollListener is declared further down, but instance field initializers run before the
        // constructor body, so it is already built here.
        this.grid.setOnScrollListener(scrollListener);
    }

    @Override
    public int getCount() {
        // One more than the item count, for the placeholder cell: 3 items give 4 cells.
        return items.size()+1;
    }

    /**
     * 取指定位置的条目，位置0返回null
     */
    public OptionItem getItemAt(int position){
        if(position==0){
            return null;
        }else{
            return items.get(position-1);
        }
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        // Every cell reports id 0.
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        GridViewHolder holder;

        if (view == null) {
        	holder = new GridViewHolder();
            view = LayoutInflater.from(context).inflate(
            		R.layout.choose_griditem, null, false);
            
            // Fixes each cell at 100 dp square, converted to pixels for the device.
            view.setLayoutParams(new AbsListView.LayoutParams(DensityUtil.dip2px(
    				context, 100), DensityUtil.dip2px(context, 100)));
            
            holder.lengthView = (TextView) view
    				.findViewById(R.id.chatting_length_iv);
    		holder.sizeView = (TextView) view.findViewById(R.id.chatting_size_iv);
    		holder.imageView=(ImageView)view.findViewById(R.id.imageView);
            view.setTag(holder);
        }else{
        	holder = (GridViewHolder) view.getTag();
        }

        //第一项显示默认图片
        if(position==0){
        	// A recycled cell drops its old position tag and texts, so no pending load lands here.
        	holder.imageView.setImageResource(R.drawable.default_image);
        	holder.imageView.setTag(null);
        	holder.lengthView.setText("");
        	holder.sizeView.setText("");
        }else{//第一项之外，使用ImageLoader进行加载

            //取得当前要显示的Item
        	OptionItem item = this.getItemAt(position);
            holder.lengthView.setText(item.length+"");
    		holder.sizeView.setText(item.size+"");
    		holder.imageView.setImageResource(R.drawable.default_image);
            // PhotoGridLoadListener matches this Integer position tag with findViewWithTag. The
            // default image shows until the bitmap arrives.
            holder.imageView.setTag(position);

            //使用图片加载器加载
            imageLoader.loadImage(position,item.path,loadCallback);
        }

        return view;
    }

    public class GridViewHolder {
        private TextView lengthView;
		private TextView sizeView;

		private ImageView imageView;
    }

    /**
     * 图片加载监听器，在ImageLoader加载完成后调用
     */
    ImageLoader.ImageLoadCallback loadCallback = new PhotoGridLoadListener(this);
    
    /**
     * 滚动停止时刷新可见的图片
     */
    public void refreshVisibleImages(){
        int firstVisibleItem = grid.getFirstVisiblePosition();
        int lastVisibleItem = grid.getLastVisiblePosition();
        // Clamps the last visible position to the last cell: with 5 cells and 7 reported, 4 is
        // used. The range is in grid positions and includes the placeholder.
        lastVisibleItem = lastVisibleItem >= getCount() ? getCount()-1 : lastVisibleItem;
        imageLoader.setVisibleRange(firstVisibleItem,lastVisibleItem);
        imageLoader.resume();
    }

    /**
     * 滚动状态监听器，在GridView滚动过程中执行
     */
    AbsListView.OnScrollListener scrollListener = new PhotoGridScrollListener(this);
    
    
}
