package com.garrovex;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.woweigekuang.R;

final class GalleryItemSelectedListener implements AdapterView.OnItemSelectedListener {

	GalleryItemSelectedListener(ShouyeActivity activity) {
		this.activity = activity;
	}
	
	final ShouyeActivity activity;

	@Override
	public final void onItemSelected(AdapterView<?> parent, View view,
			int position, long id) {
		// Highlights the indicator at position and clears the rest. dotViews must hold one
		// ImageView for each index from 0.
		for(int i=0;i<activity.dotViews.size();i++){
			ImageView dot = (ImageView)activity.dotViews.get(i);
			if(i==position){
				dot.setBackgroundResource(R.drawable.point2);
			}else{
				dot.setBackgroundResource(R.drawable.point1);
			}
		}
		activity.selectedPosition = position;
		// Syncing galleryPosition makes the next auto-scroll continue from the item now shown.
		activity.galleryPosition = position;
	}

	@Override
	public final void onNothingSelected(AdapterView<?> parent) {
	}

}
