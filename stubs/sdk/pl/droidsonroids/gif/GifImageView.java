// Stand-in for android-gif-drawable's GifImageView (pl.droidsonroids.gif.GifImageView), whose GIF
// decoder is native Android code: a plain ImageView that shows its drawable without animating it;
// not the real library.
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {

	public GifImageView(Context context) {
		super(context);
	}

	public GifImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GifImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
