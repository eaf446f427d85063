/*
 * Receives loader results for PhotoGridAdapter and applies each one to the cell whose ImageView
 * carries that position as its tag.
 */
package com.kd.logic.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.kd.logic.R;
import com.kd.logic.loader.ImageLoader;

/**
 * 图片加载监听器，在ImageLoader加载完成后调用
 */
class PhotoGridLoadListener  implements ImageLoader.ImageLoadCallback {
	final PhotoGridAdapter owner;

	PhotoGridLoadListener( PhotoGridAdapter owner) {
		this.owner = owner;
	}

	/**
	 * 当图片载入执行回调方法
	 */
	@Override
	public void onImageLoaded(Integer position, Bitmap bitmap) {
		
		//根据Tag找到相应的ImageView控件
        ImageView img = (ImageView) owner.grid.findViewWithTag(position);
        // Once the cell has scrolled off or been rebound, no view has that tag, so the bitmap is
        // dropped.
        if (img != null) {
            img.setImageBitmap(bitmap);
        }

	}

	/**
	 * 当图片重置时执行回调方法
	 */
	@Override
	public void onImageReset(Integer position) {
		//根据Tag找到相应的ImageView控件
        ImageView img = (ImageView) owner.grid.findViewWithTag(position);
        if(img!=null) {
            //重置时，重新赋予默认图标
            img.setImageResource(R.drawable.default_image);
        }
	}

}
