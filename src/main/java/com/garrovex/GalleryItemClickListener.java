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
		RingtoneItem ri2 = (RingtoneItem) activity.songIndex.get(position);
		DaogouActivity.showLoading(activity);
		// ChannelLoadTask gets a new object, not the list entry itself; only the nine fields set
		// below are carried over.
		RingtoneItem ri3 = new RingtoneItem();
		ri3.setMusicId(ri2.getMusicId());
		ri3.setName(ri2.getName());
		ri3.setOwner(ri2.getOwner());
		ri3.setDownloadNumber(ri2.getDownloadNumber());
		ri3.setListenAddress(ri2.getListenAddress());
		ri3.setListenNumber(ri2.getListenNumber());
		ri3.setPictureUrl(ri2.getPictureUrl());
		ri3.setPrice(ri2.getPrice());
		ri3.setStopDate(ri2.getStopDate());
		new ChannelLoadTask(activity, activity, ri3,
				"jiaodian", position).execute(new String[] { "" });
	}

}
