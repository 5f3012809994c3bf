/*
 * Handles a tap on a song row and drives the static player state kept in RecommendAdapter. A tap
 * on the current row toggles pause and resume. A tap on another row stops playback, resets the
 * previously active row, shows a spinner on the new row and animates its button area. PlayTask
 * then starts directly if the song already has a listen address, price and stop date; otherwise
 * those are fetched first through refreshItem.
 */
package com.garrovex;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garrovex.api.RingtoneItem;
import com.woweigekuang.R;

final class PlayClickListener implements View.OnClickListener {
	final RecommendAdapter adapter;

	private Context context;
	private RingtoneItem music;
	private int position;
	private TextView indexView;
	private ImageView playIcon;
	private ProgressBar progressBar;
	private Button primaryButton;
	private Button secondaryButton;
	private LinearLayout buttonLayout;
	private TextView validText;

	public PlayClickListener(RecommendAdapter adapter, Context context,
			RingtoneItem music, int position, TextView indexView,
			ImageView playIcon, ProgressBar progressBar,
			LinearLayout buttonLayout, TextView validText,
			Button primaryButton, Button secondaryButton) {
		this.adapter = adapter;
		this.context = context;
		this.music = music;
		this.position = position;
		this.indexView = indexView;
		this.playIcon = playIcon;
		this.progressBar = progressBar;
		this.buttonLayout = buttonLayout;
		this.validText = validText;
		this.primaryButton = primaryButton;
		this.secondaryButton = secondaryButton;
	}

	@Override
	public final void onClick(View v) {
		// The other list's playback is stopped by simulating a tap on its play button before this
		// row changes anything.
		if (MyRingAdapter.player != null && MyRingAdapter.player.isPlaying()) {
			MyRingAdapter.playButton.performClick();
		}
		// DownloadHandler and PurchaseHandler re-enable rightButton on failure, so these must
		// point at the row that was tapped last.
		adapter.leftButton = primaryButton;
		adapter.rightButton = secondaryButton;
		// Buffering on the same row is only logged; the tap still reaches the toggle below.
		if (RecommendAdapter.currentPosition == position
				&& RecommendAdapter.isBuffering) {
			Logger.log("LayoutClickListener : ", "现在是缓冲阶段！！！");
		}
		if (RecommendAdapter.currentPosition == position) {
			if (RecommendAdapter.player != null
					&& RecommendAdapter.player.isPlaying()) {
				indexView.setVisibility(View.GONE);
				playIcon.setBackgroundResource(R.drawable.h44);
				playIcon.setVisibility(View.VISIBLE);
				progressBar.setVisibility(View.GONE);
				RecommendAdapter.player.pause();// 停止播放
				RecommendAdapter.isPlayCompleted = true;
				Logger.log("LayoutClickListener : ", "现在在播放，我要暂停！！！");
			} else if (RecommendAdapter.player != null
					&& RecommendAdapter.isPlayCompleted) {
				indexView.setVisibility(View.GONE);
				playIcon.setBackgroundResource(R.drawable.h45);
				playIcon.setVisibility(View.VISIBLE);
				progressBar.setVisibility(View.GONE);
				RecommendAdapter.player.start();
				RecommendAdapter.isPlayCompleted = false;
				Logger.log("LayoutClickListener : ", "现在在暂停，我要播放！！！");
				
			} else if (RecommendAdapter.player == null) {
				// With no player yet, the row goes back to showing its number.
				indexView.setVisibility(View.VISIBLE);
				playIcon.setVisibility(View.GONE);
				progressBar.setVisibility(View.GONE);
				Logger.log("LayoutClickListener : ", "player == null");
			}
			// If the player exists but is neither playing nor marked completed, as while
			// buffering, no branch above runs and only this redraw happens.
			adapter.notifyDataSetChanged();
		} else {
			RecommendAdapter.isPaused = false;
			Logger.log("else - currentPosition : ",
					RecommendAdapter.currentPosition + "");
			Logger.log("else - position : ", position + "");
			if (RecommendAdapter.player != null
					&& RecommendAdapter.player.isPlaying()) {
				// Switching rows stops the player rather than pausing it.
				RecommendAdapter.player.stop();// 停止播放
			}

			// The previous row's view is read from viewMap, which must hold a view for that
			// position or findViewById is called on null. Its number, icon and spinner are
			// restored before its button layout is animated.
			if (RecommendAdapter.currentPosition > -1) {
				View viewItem = (View) RecommendAdapter.viewMap
						.get(RecommendAdapter.currentPosition);
				TextView indexView_pre = (TextView) viewItem
						.findViewById(R.id.friendstuijian_xuhao);
				ImageView playIcon_pre = (ImageView) viewItem
						.findViewById(R.id.friendstuijian_tupian_button);
				ProgressBar progressBar_pre = (ProgressBar) viewItem
						.findViewById(R.id.friendstuijian_waitProgressBar);
				LinearLayout buttonLayout_pre = (LinearLayout) viewItem
						.findViewById(R.id.friendstuijian_btn_layout);

				/**
				 * 将前一首歌曲播放按钮动画关闭
				 */
				indexView_pre
						.setText((RecommendAdapter.currentPosition + 1) + "");// 设置码号
				indexView_pre.setVisibility(View.VISIBLE);
				playIcon_pre.setVisibility(View.GONE);
				progressBar_pre.setVisibility(View.GONE);
				Animation animation = new ExpandAnimation(buttonLayout_pre);
				buttonLayout_pre.startAnimation(animation);
				// currentPosition moves to the tapped row only after the old row is reset, and
				// isBuffering stays on while the spinner shows.
				RecommendAdapter.currentPosition = position;
				RecommendAdapter.isBuffering = true;
				indexView.setVisibility(View.GONE);
				playIcon.setVisibility(View.GONE);
				progressBar.setVisibility(View.VISIBLE);
				Animation animation2 = new ExpandAnimation(buttonLayout);
				buttonLayout.startAnimation(animation2);
				adapter.notifyDataSetChanged();
				Logger.log(
						"FriednsTuijianAdapter",
						"currentPosition > -1 -- notifyDataSetChanged 以后，我还继续执行");
			} else if (RecommendAdapter.currentPosition == -1) {
				// -1 means no row was active, so there is nothing to reset. A value below -1
				// matches neither branch and leaves currentPosition as it was.
				RecommendAdapter.currentPosition = position;
				RecommendAdapter.isBuffering = true;
				indexView.setVisibility(View.GONE);
				playIcon.setVisibility(View.GONE);
				progressBar.setVisibility(View.VISIBLE);
				Animation animation2 = new ExpandAnimation(buttonLayout);
				buttonLayout.startAnimation(animation2);
				adapter.notifyDataSetChanged();
				Logger.log(
						"FriednsTuijianAdapter",
						"currentPosition == -1 -- notifyDataSetChanged 以后，我还继续执行");
			}

			// Only the listen address is trimmed before the blank check; the price and stop date
			// only need to be non-empty.
			if ((music.getListenAddress() != null && !"".equals(music
					.getListenAddress().trim()))
					&& (music.getPrice() != null && !"".equals(music.getPrice()))
					&& (music.getStopDate() != null && !""
							.equals(music.getStopDate()))) {
				Logger.log("FriednsTuijianAdapter",
						"有试听地址 : " + music.getListenAddress());
				String price = null;
				// Same price formatting as ListenAddressHandler: "8" gives 0.08, "88" gives 0.88
				// and "1234" gives 12.34.
				String rawPrice = music.getPrice();
				if (rawPrice == null) {
					price = "0.00";
				} else {
					rawPrice = rawPrice.trim();
					if (rawPrice.length() < 3) {
						if (rawPrice.length() == 0) {
							price = "0.00";
						} else if (rawPrice.length() == 1) {
							// 0.01转化
							price = "0.0" + rawPrice;
						} else if (rawPrice.length() == 2) {
							// 0.11转化
							price = "0." + rawPrice;
						}
					} else {
						price = rawPrice.substring(0, rawPrice.length() - 2) + "."
								+ rawPrice.substring(rawPrice.length() - 2);
					}
				}
				String year = "0000";
				String month = "00";
				String day = "00";
				String invalidDate = music.getStopDate();
				// Same split as ListenAddressHandler: eight or more characters become yyyy, MM and
				// the rest; anything shorter shows 0000-00-00.
				if (invalidDate != null && invalidDate.trim().length() >= 8) {
					year = invalidDate.substring(0, 4);
					month = invalidDate.substring(4, 6);
					day = invalidDate.substring(6);
				}
				validText.setText("有效时间至 " + year + "-" + month + "-" + day
						+ ", 资费 " + price + "元");
				Logger.log("LayoutClickListener", "有效时间至 " + year + "-" + month
						+ "-" + day + ", 资费 " + price + "元");
				new PlayTask(
						adapter,
						context,
						music,
						position, indexView, playIcon, progressBar).execute("");
			} else {
				// 需要先获取试听地址
				DaogouActivity.showLoading(context);
				// ListenAddressHandler dismisses this loading view whether the fetch succeeds or
				// fails.
				adapter.refreshItem(context, music, position, indexView,
						playIcon, progressBar, validText);
			}
		}
	}

}
