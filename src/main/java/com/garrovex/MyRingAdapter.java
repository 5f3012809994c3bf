/*
 * Builds each row of the ringtone list from a RingtoneItem plus a per-id FlagHolder in the static
 * states map, and starts the delete and set-default flows for a row. confirmDelete shows a dialog
 * whose listeners either call deleteRingtone or restore the delete button. Playback state is kept
 * in static fields (player, playingId, playButton) shared with the listeners, and getView reads it
 * on every redraw together with isLoading and isPreparing. Any change to these therefore needs
 * notifyDataSetChanged to show.
 */
package com.garrovex;

import android.app.AlertDialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garrovex.api.DataService;
import com.garrovex.api.DataServiceCmomp;
import com.garrovex.api.FlagHolder;
import com.garrovex.api.RingtoneItem;
import com.woweigekuang.R;

import java.util.HashMap;

/**
 * 我的彩铃列表的适配器
 * 
 * 
 */
public final class MyRingAdapter extends ArrayListAdapter {
	/**
	 * 已经选择了的彩铃的id
	 */
	public static String selectedId;

	public static Button playButton;

	/**
	 * 是否是准备播放
	 */
	boolean isPreparing;

	/**
	 * 是否暂停了，而不是正在播放
	 */
	boolean isPaused;

	/**
	 * 是否正在缓冲
	 */
	boolean isLoading;

	/**
	 * 是否可以进行操作按钮操作，默认为true，可以点击
	 */
	boolean isEnabled;

	/**
	 * 已经选择了的彩铃的position
	 */
	public static Integer selectedPosition=null;

	/**
	 * Keyed by music id, it holds one FlagHolder per ringtone with the expanded, active, locked
	 * and deleting flags that getView reads. It is static, so the dialog listeners and
	 * SetDefaultRingHandler reach it directly.
	 */
	public static HashMap states;

	/**
	 * 正在播放的彩铃的id
	 */
	public static String playingId = "";

	private View placeholderView;

	DataServiceCmomp mobileService = new DataServiceCmomp();

	DataService dataService = new DataService();

	/**
	 * 播放的MediaPlayer
	 */
	public static MediaPlayer player;

	/**
	 * Resets the static selection and states map for a fresh list but keeps player and playingId.
	 * isLoading starts true, so the playing row shows the progress bar until a buffering update
	 * clears it.
	 */
	public MyRingAdapter(Context context) {
		super(context);

		selectedPosition = null;

		selectedId = "";

		placeholderView = new View(context);

		isLoading = true;

		isPreparing = false;

		isPaused = false;

		states = new HashMap();

		isEnabled = true;
	}

	/**
	 * 删除彩铃
	 */
	public final void deleteRingtone(Button button,
			final String ringtoneId, final int position) {
		DaogouActivity.showLoading(context);

		// deleteRingtone and setDefaultRingtone differ only in the type given to
		// InitServiceTask, 10004 here and 10003 there; both show the progress dialog first.
		new InitServiceTask(this, 10004, context,
				button, ringtoneId, position).execute("");
	}

	/**
	 * 确认删除彩铃铃声
	 */
	protected final void confirmDelete(Button button,
			final String ringtoneId, final int position) {
		// The positive button hands off to DeleteConfirmListener and the negative one to
		// DeleteCancelListener, both given the same button and id.
		AlertDialog.Builder builder = new AlertDialog.Builder(context);

		builder.setMessage("确认删除该铃音吗？");

		builder.setTitle("提示");

		builder.setPositiveButton("确定", new DeleteConfirmListener(this,
				button, ringtoneId, position));

		builder.setNegativeButton("取消", new DeleteCancelListener(
				this, button, ringtoneId));

		builder.create().show();
	}

	/**
	 * 设置为默认彩铃
	 */
	public final void setDefaultRingtone(Button button, final String ringtoneId,
			final int position) {
		DaogouActivity.showLoading(context);

		new InitServiceTask(this, 10003, context, button,
				ringtoneId, position).execute("");
	}

	@Override
	public final View getView(final int position, View convertView,
			final ViewGroup parent) {
		// A new row is inflated on every call and convertView is not reused, so every part of the
		// row's look comes from the item and its states entry each time.
		View rowView = LayoutInflater.from(context).inflate(
				R.layout.adapter_mycailing, null);

		ViewHolder4 viewHolder = new ViewHolder4();

		viewHolder.defaultIcon = (ImageView) rowView
				.findViewById(R.id.mycailing_moren);

		viewHolder.titleText = (TextView) rowView
				.findViewById(R.id.mycailing_musicname);

		viewHolder.ownerText = (TextView) rowView
				.findViewById(R.id.mycailing_signerName);

		viewHolder.stopDateText = (TextView) rowView
				.findViewById(R.id.mycailing_jiezhiriqi);

		viewHolder.playButton = (Button) rowView
				.findViewById(R.id.mycailing_shitingbtn);

		viewHolder.progressBar = (ProgressBar) rowView
				.findViewById(R.id.waitProgressBar);

		viewHolder.detailLayout = (LinearLayout) rowView
				.findViewById(R.id.mycailing_btn_layout);

		viewHolder.setDefaultButton = (Button) rowView
				.findViewById(R.id.mycailing_moren_btn);

		viewHolder.giftButton = (Button) rowView
				.findViewById(R.id.mycailing_zengsonghaoyou);

		viewHolder.deleteButton = (Button) rowView
				.findViewById(R.id.mycailing_shanchu);

		Object object = getItem(position);

		RingtoneItem item = null;

		if (object != null) {

			item = (RingtoneItem) object;

			/** 彩铃的名字 */

			viewHolder.titleText.setText(" " + item.getName());

			/** 彩铃的制作人 */

			viewHolder.ownerText.setText(" " + item.getOwner());

			String preString = "截止";

			// A trimmed length of 8 is split 4-2-2 with dashes (abcdefgh becomes abcd-ef-gh), and
			// a length of 10 is shown as is. Longer values keep their first 10 characters. Lengths
			// under 8, or 9, leave the inflated text.
			if (item.getStopDate() != null) {
				int length = item.getStopDate().trim().length();

				if (length <= 10) {
					if (length == 8) {
						viewHolder.stopDateText.setText(preString
								+ item.getStopDate().substring(0, 4)
								+ "-"
								+ item.getStopDate().substring(4, 6)
								+ "-"
								+ item
										.getStopDate()
										.substring(6));
					} else if (length == 10) {
						viewHolder.stopDateText.setText(preString
								+ item.getStopDate().trim());
					}
				} else {
					viewHolder.stopDateText.setText(preString
							+ item.getStopDate().substring(0, 10).trim());
				}
			} else {
				viewHolder.stopDateText.setText("");
			}

			// A non-empty listen address enables the play button and gives it a listener; without
			// one the button is disabled and gets no listener on this pass.
			if (item.getListenAddress() != null && !"".equals(item.getListenAddress())) {
				viewHolder.playButton
						.setBackgroundResource(R.drawable.h44);

				viewHolder.playButton.setEnabled(true);

				viewHolder.playButton
						.setOnClickListener(new PlayToggleClickListener(this, context, item,
								viewHolder.playButton, viewHolder.progressBar));
			} else {
				viewHolder.playButton
						.setBackgroundResource(R.drawable.h46);

				viewHolder.playButton.setEnabled(false);

				viewHolder.playButton.setVisibility(View.VISIBLE);
			}

			/** 设置默认彩铃 */
			viewHolder.setDefaultButton.setOnClickListener(new SetDefaultClickListener(this,
							position,
							viewHolder.setDefaultButton,
							item.getMusicId()));

			/** 赠送彩铃 */
			viewHolder.giftButton.setOnClickListener(new PresentClickListener(this, context, item));

			/** 删除彩铃 */
			viewHolder.deleteButton.setOnClickListener(new DeleteClickListener(this,
							viewHolder.deleteButton,
							item
									.getMusicId(),
							position));
		}

		// When a row's id has no entry yet, a holder built with false is added and all styling
		// below is skipped for this pass, so the row keeps its inflated look.
		if (states == null) {
			states = new HashMap();// 设置默认全部是收缩的

			FlagHolder holder = new FlagHolder(false);

			states.put(item.getMusicId(), holder);
		} else if (states.get(item.getMusicId()) == null) {
			FlagHolder holder = new FlagHolder(false);

			states.put(item.getMusicId(), holder);
		} else {
			// Expanded rows set the bottom margin to 0 and show the detail area; collapsed rows
			// use -64 and hide it along with the play button.
			FlagHolder holder = (FlagHolder) states.get(item.getMusicId());

			/** 如果是展开的 */
			if (holder.getExpanded()) {
				((LinearLayout.LayoutParams) viewHolder.detailLayout
						.getLayoutParams()).bottomMargin = 0;

				/** 如果是正在播放的铃声 */
				if (item.getMusicId().equals(playingId)) {
					if (item.getListenAddress() != null && !"".equals(item.getListenAddress())) {
						// The h45 drawable is used only while the shared player is playing or
						// preparing; otherwise the drawable set earlier stays.
						if (player != null && (player.isPlaying() || isPreparing)) {
							viewHolder.playButton
									.setBackgroundResource(R.drawable.h45);
						}
					} else {
						viewHolder.playButton
								.setBackgroundResource(R.drawable.h46);
					}
					// isLoading, set by BufferingListener, swaps the play button for the progress
					// bar, and only on the playing row.
					if (isLoading) {
						/** 设置为缓冲效果 */
						viewHolder.playButton.setVisibility(View.GONE);
						viewHolder.progressBar.setVisibility(View.VISIBLE);
					} else {
						/** 设置为有可以进行播放的效果 */
						viewHolder.playButton.setVisibility(View.VISIBLE);
						viewHolder.progressBar.setVisibility(View.GONE);
					}
				} else {
					if (item.getListenAddress() != null && !"".equals(item.getListenAddress())) {
						viewHolder.playButton
								.setBackgroundResource(R.drawable.h44);
					} else {
						viewHolder.playButton
								.setBackgroundResource(R.drawable.h46);
					}
				}

				viewHolder.detailLayout.setVisibility(View.VISIBLE);

				viewHolder.defaultIcon.setVisibility(View.GONE);

				viewHolder.detailLayout.setEnabled(false);
			} else {
				((LinearLayout.LayoutParams) viewHolder.detailLayout
						.getLayoutParams()).bottomMargin = -64;

				viewHolder.detailLayout.setVisibility(View.GONE);

				viewHolder.playButton.setVisibility(View.GONE);

				viewHolder.defaultIcon.setVisibility(View.VISIBLE);

				/** 可以进行点击事件 */
				viewHolder.detailLayout.setEnabled(true);

				/** 如果正在播放，那么结束这次的播放 */
				if (item.getMusicId().equals(playingId)) {
					// Collapsing the playing row stops the player and clears playingId, so no row
					// counts as playing afterward.
					if (player != null && player.isPlaying()) {
						player.stop();

						playingId = "";

						viewHolder.playButton
								.setBackgroundResource(R.drawable.h44);

					}

				}
			}

			/** 是否为活动中的铃声 */
			if (holder.getActive()) {
				// An active ring gets its own icon and a disabled set-default button. A locked
				// holder then overrides that button's drawable, and a deleting one disables the
				// delete button.
				viewHolder.defaultIcon.setBackgroundResource(R.drawable.xinhong);

				viewHolder.setDefaultButton
						.setBackgroundResource(R.drawable.shiweimoren_shixiao);

				viewHolder.setDefaultButton.setEnabled(false);
			} else {
				viewHolder.defaultIcon.setBackgroundResource(R.drawable.xinbai);

				viewHolder.setDefaultButton
						.setBackgroundResource(R.drawable.sheweimorenbtn);

				viewHolder.setDefaultButton.setEnabled(true);
			}

			/** 是否被锁定 */
			if (holder.getLocked()) {
				viewHolder.setDefaultButton
						.setBackgroundResource(R.drawable.sheweimorenchulizhong);

				viewHolder.setDefaultButton.setEnabled(false);
			}

			/** 是否正在删除中 */
			if (holder.getDeleting()) {
				viewHolder.deleteButton
						.setBackgroundResource(R.drawable.sheweimorenchulizhong);

				viewHolder.deleteButton.setEnabled(false);
			}
		}

		return rowView;
	}
}
