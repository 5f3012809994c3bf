/*
 * Opens the focus song tapped in the home gallery by showing the loading view, copying the chosen
 * RingtoneItem field by field and starting ChannelLoadTask with the copy, the tag jiaodian and the
 * position.
 */
package com.garrovex;

import android.view.View;
import android.widget.AdapterView;

import com.garrovex.api.RingtoneItem;

final class GalleryItemClickListener implements AdapterView.OnItemClickListener {

	GalleryItemClickListener(ShouyeActivity activity) {
		this.activity = activity;
	}
	
	final ShouyeActivity activity;

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// 在位置position的item被点击了，就进入相关链接
		RingtoneItem item = (RingtoneItem) activity.focusSongs.get(position);
		DaogouActivity.showLoading(activity);
		// Edits made to this new object do not reach the item held in focusSongs, and any field
		// not set below keeps its RingtoneItem default.
		RingtoneItem copy = new RingtoneItem();
		copy.setMusicId(item.getMusicId());
		copy.setName(item.getName());
		copy.setOwner(item.getOwner());
		copy.setDownloadNumber(item.getDownloadNumber());
		copy.setListenAddress(item.getListenAddress());
		copy.setListenNumber(item.getListenNumber());
		copy.setPictureUrl(item.getPictureUrl());
		copy.setPrice(item.getPrice());
		copy.setStopDate(item.getStopDate());
		new ChannelLoadTask(activity, activity, copy,
				"jiaodian", position).execute(new String[] { "" });
	}

}
