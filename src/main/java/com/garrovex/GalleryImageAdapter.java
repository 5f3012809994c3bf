/*
 * Adapter for the banner gallery. The items list goes to the base adapter, while each view's
 * picture is read by the same index from the static ShouyeActivity.focusImages.
 */
package com.garrovex;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.ImageView;

import com.woweigekuang.R;

import java.util.ArrayList;

/**
 * 焦点图适配器：第 position 张显示 ShouyeActivity.focusImages 中的图片，没有下载到的显示默认背景。
 */
final class GalleryImageAdapter extends ArrayListAdapter {

	GalleryImageAdapter(Context context, ArrayList items) {
		super(context);
		this.items = items;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// A new ImageView is built on every call, and convertView is not reused.
		ImageView imageView = new ImageView(context);
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		imageView.setLayoutParams(new Gallery.LayoutParams(Gallery.LayoutParams.MATCH_PARENT, Gallery.LayoutParams.MATCH_PARENT));
		Bitmap bitmap = (Bitmap) ShouyeActivity.focusImages.get(position);
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
		} else {
			imageView.setBackgroundResource(R.drawable.ss1);
		}
		return imageView;
	}
}
