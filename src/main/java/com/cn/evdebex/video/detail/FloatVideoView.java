/*
 * Shows a floating advert: the ad icon with close and sound controls, plus download and more
 * buttons in one of its layouts, and an optional voice clip read from the ad's data directory. The
 * constructor works out that directory from the ad's app and ad ids, checks for the voice file,
 * builds one of two layouts chosen by layoutType, then posts StartAnimTask to the given handler
 * after 500 ms. All the controls of a layout share one ControlClickListener and are told apart by
 * the integer tag each carries. Playback state lives in playState and the lazily created
 * mediaPlayer: onVoiceClick starts or resumes the clip, pausePlayer pauses it and releasePlayer
 * frees it.
 */
package com.cn.evdebex.video.detail;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cn.evdebex.video.MDActivity;
import com.cn.evdebex.video.download.ActionListener;
import com.cn.evdebex.video.download.AdvertInfo;
import com.cn.evdebex.video.download.Constants;
import com.cn.evdebex.video.download.ReportHelper;

import java.io.File;
import java.util.HashMap;

public class FloatVideoView extends FrameLayout {
	Context context;
	AdvertInfo videoInfo;
	boolean openMode;
	Handler handler;
	ImageView iconView; 
	MediaPlayer mediaPlayer;
	AnimationDrawable animDrawable = null;
	/**
	 * A 0–255 value passed to Drawable.setAlpha for the animation and, in the normal layout, for
	 * the ad icon.
	 */
	private int alpha=255;
	private String dataDir="";
	/**
	 * Pixel paddings; buildNormalLayout rescales both by screen density, while the track layout
	 * keeps 2 and never reads bottomPadding.
	 */
	private int padding=2,bottomPadding=59;
	private ActionListener volumeController;
	private FrameLayout container;
	private ImageView voiceButton;
	boolean hasVolume = false;	
	/**
	 * Holds one of the mode constants: it starts as modeIdle, playSound sets modeVoice and
	 * pausePlayer sets modeTrack.
	 */
	int playState=0;
	
	/**
	 * The same constants also serve as view tags: close is modeIdle, download modeVoice, more
	 * modeTrack, and the sound button is modePause when on or modeDone when off.
	 */
	private final int modeIdle=0,modeVoice=1,modeTrack=2,modePause=3,modeDone=4;
	/**
	 * Relative file names keyed by Integer; entry 1 names the ad icon under dataDir.
	 */
	private HashMap pathMap;
	private WindowManager wm = null;
	private WindowManager.LayoutParams wmParams = null;
	/**
	 * Shared theme images such as the close, voice, download and progress pictures, unlike
	 * dataDir, which is per ad.
	 */
	private String resDir=Environment.getExternalStorageDirectory()+"/"+Constants.ROOT_DIR+"/ui/"+Constants.THEME_DIR+"/";
	
	public FloatVideoView(Context context,
			AdvertInfo videoInfo,
			Handler handler, HashMap pathMap,
			WindowManager.LayoutParams params,
			ActionListener volumeController,
			AnimationDrawable anim, int alpha, boolean openMode) {
		
		super(context);
		setBackgroundColor(0);
		this.context = context;
		this.handler = handler;
		this.alpha=alpha;
		this.openMode = openMode;
		this.volumeController = volumeController;
		this.videoInfo = videoInfo;
		// Per-ad folder; it must be set before checkVolumeFile and buildLayout, which both read
		// files from it.
		this.dataDir = Environment.getExternalStorageDirectory()+"/"+Constants.ROOT_DIR+videoInfo.appId+"/"+videoInfo.adId+"/dt/";
		this.pathMap = pathMap;
		animDrawable = new AnimationDrawable();
		iconView = new ImageView(context);
		// Replaces the placeholder created just above, so animDrawable is null if the caller
		// passes null.
		this.animDrawable = anim;
		// Runs before buildLayout because both layouts read hasVolume to choose the first sound
		// icon.
		checkVolumeFile();
		
		
		wm = (WindowManager)context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
		wmParams = params;
		buildLayout();
		handler.postDelayed(new StartAnimTask(this), 500);
	}
	/**
	 * Creates the player and prepares it synchronously only on first use; later calls just resume
	 * that same player, so filePath is ignored until releasePlayer clears it. On any failure the
	 * stack trace is printed and playState keeps its old value.
	 */
	private void playSound(String filePath){
		try{
			if(mediaPlayer==null){
				mediaPlayer = new MediaPlayer();
				mediaPlayer.setDataSource(filePath);
				mediaPlayer.prepare();
				mediaPlayer.setOnCompletionListener(new CompletionListener(this));
			}
			mediaPlayer.start();
			playState = modeVoice;
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Clears the static ad image and shows the shared frame animation as the icon's background
	 * instead, restarting it from the beginning if it was already running and reapplying the
	 * stored alpha.
	 */
	final void startRotation(){
		if(animDrawable!=null&&animDrawable.isRunning())
			animDrawable.stop();
		iconView.setImageDrawable(null);
		applyAlpha(alpha);
		iconView.setBackgroundDrawable(animDrawable);
		animDrawable.start();
	}
	public void buildLayout() {
		// Type 2 is the compact track layout and type 1 the full layout; any other value adds no
		// children and leaves voiceButton unset.
		if(videoInfo.layoutType == 2){
			buildTrackLayout();
		}else if(videoInfo.layoutType == 1){
			buildNormalLayout();
		}

	}
	public void setVolume(int state) {
		volumeController.onStateChanged(state);

	}
	/**
	 * Besides the image, the tag records the state that onVoiceClick checks: modePause means sound
	 * on, modeDone sound off. Track layouts use the tra_ image variants.
	 */
	public void updateVoiceIcon(boolean on) {
		if(videoInfo.layoutType == 1){
			if (on) {
				voiceButton.setImageDrawable(com.cn.evdebex.video.utils.ImageUtils.loadDrawable(context, resDir+"voice1.dat"));
				voiceButton.setTag(modePause);
			} else {
				voiceButton.setImageDrawable(com.cn.evdebex.video.utils.ImageUtils.loadDrawable(context, resDir+"voice2.dat"));
				voiceButton.setTag(modeDone);
			}
		}else if(videoInfo.layoutType == 2){
			if (on) {
				voiceButton.setImageDrawable(com.cn.evdebex.video.utils.ImageUtils.loadDrawable(context, resDir+"tra_voice1.dat"));
				voiceButton.setTag(modePause);
			} else {
				voiceButton.setImageDrawable(com.cn.evdebex.video.utils.ImageUtils.loadDrawable(context, resDir+"tra_voice2.dat"));
				voiceButton.setTag(modeDone);
			}
		}
	}


	/**
	 * A vertical stack: the ad icon inside a dark 2 px frame, then a centred row holding the sound
	 * button and the close button.
	 */
	public void buildTrackLayout() {
		ControlClickListener listener = new ControlClickListener(this);	
		container= new FrameLayout(context);		
		addView(container);
		LinearLayout layout = new LinearLayout(context);
		
		layout.setOrientation(LinearLayout.VERTICAL);
		
		layout.setGravity(Gravity.CENTER);
		container.addView(layout);

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);
		LinearLayout iconFrame=new LinearLayout(context);
		iconFrame.setPadding(padding, padding, padding, padding);
		iconFrame.setBackgroundColor(0xff1b1b1b);
		iconFrame.addView(iconView);
		layout.addView(iconFrame, params);
		Drawable iconDrawable = com.cn.evdebex.video.utils.ImageUtils.loadDrawable(context, dataDir+(String) pathMap
				.get(1));
		iconView.setImageDrawable(iconDrawable);
		LinearLayout layout2 = new LinearLayout(context);

		layout2.setGravity(Gravity.CENTER);
		
		layout.addView(layout2,LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
		voiceButton = new ImageView(context);	
		voiceButton.setTag(modePause);
		voiceButton.setOnClickListener(listener);
		// Sound shows as on only when a voice file exists and the ad asks for sound.
		if (hasVolume && videoInfo.voiceOn == 1) {
			updateVoiceIcon(true);
		} else {
			updateVoiceIcon(false);
		}
		layout2.addView(voiceButton);
		ImageView closebt = new ImageView(context);
		closebt.setTag(modeIdle);	
		closebt.setImageDrawable(com.cn.evdebex.video.utils.ImageUtils.loadDrawable(context, resDir+"tra_close.dat"));
		closebt.setOnClickListener(listener);
		layout2.addView(closebt);

	}
	public void applyAlpha(int alpha){
		this.alpha = alpha;
		if(animDrawable!=null){
			animDrawable.setAlpha(alpha);
		}
	}
	public void onVoiceClick(boolean isclick) {
		int voiceTag = (Integer) voiceButton.getTag();

		// only acts while the voice button is in its "on" state and playback has not finished
		if (!hasVolume || playState == modePause || voiceTag != modePause){
			return ;
		}
		// Only pausePlayer sets modeTrack, so this branch resumes a paused clip.
		if (playState == modeTrack) {
			playSound(dataDir+ "vol.dat");
		}
		// On first use this reports the event, then plays if the user tapped or the ad turns sound
		// on by itself. After playSound, playState is modeVoice, so later calls skip this branch
		// and report nothing again.
		if (playState == modeIdle){
			ReportHelper.report(context, videoInfo.appId, 5, 5, openMode?3:0);
			if (!isclick && videoInfo.voiceOn == 1){
				playSound(dataDir + "vol.dat");

			}
			if(isclick ){
				playSound(dataDir + "vol.dat");

			}
		}
	}
	public void buildNormalLayout() {
		DisplayMetrics metrics = new DisplayMetrics();
		((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
		int dpi=metrics.densityDpi;
		// Sizes scale from a 240 dpi baseline with integer division: at 480 dpi padding is 2,
		// bottomPadding 102 and iconHeight 46; at 160 dpi padding becomes 0.
		this.padding=1 * dpi / 240;
		this.bottomPadding = 51 * dpi / 240;
		
		int iconHeight = 23 * dpi / 240;
		ControlClickListener listener = new ControlClickListener(this);	
		container= new FrameLayout(context);		
		addView(container);
		FrameLayout layout = new FrameLayout(context);
		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		
		params.gravity=Gravity.CENTER_HORIZONTAL;
		container.addView(layout,params);
		LinearLayout layout1 = new LinearLayout(context);
		// The icon is pushed down and right by iconHeight so the close button, added later to the
		// same FrameLayout at its default top-left spot, overlaps the icon's corner.
		layout1.setPadding(iconHeight,iconHeight,0,0);
		LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);		

		LinearLayout iconFrame=new LinearLayout(context);
		iconFrame.setPadding(padding,padding,padding,padding);
		iconFrame.addView(iconView);
		layout1.addView(iconFrame,params2);
		layout.addView(layout1, params2);
		
		Drawable iconDrawable = com.cn.evdebex.video.utils.ImageUtils.loadDrawable(context, dataDir+(String) pathMap
				.get(1));
		iconDrawable.setAlpha(alpha);
		iconView.setImageDrawable(iconDrawable);
		
		
		ImageView closebt = new ImageView(context);
		closebt.setTag(modeIdle);	
		closebt.setImageDrawable(com.cn.evdebex.video.utils.ImageUtils.loadDrawable(context, resDir+"close.dat"));
		closebt.setOnClickListener(listener);
		FrameLayout.LayoutParams closePara = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		layout.addView(closebt,closePara);
		LinearLayout layout2 = new LinearLayout(context);
		layout2.setPadding(iconHeight, iconHeight, 0, 0);
		layout2.setGravity(Gravity.CENTER);		
		ImageView downloadbt = new ImageView(context);
		ImageView downloadsm = new ImageView(context);
		voiceButton = new ImageView(context);	
		downloadbt.setTag(modeVoice);
		downloadsm.setTag(modeTrack);
		voiceButton.setTag(modePause);
		downloadbt.setOnClickListener(listener);
		downloadsm.setOnClickListener(listener);
		voiceButton.setOnClickListener(listener);
		Drawable downloadDrawable = com.cn.evdebex.video.utils.ImageUtils.loadDrawable(context, resDir+"download.dat");
		// This bottom padding makes room in the shared container for layout2, which is pinned to
		// the container's bottom centre.
		layout.setPadding(0, 0, 0, bottomPadding);
		downloadbt.setImageDrawable(downloadDrawable);		
		downloadsm.setImageDrawable(com.cn.evdebex.video.utils.ImageUtils.loadDrawable(context, resDir+"more.dat"));
		LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		params4.gravity=Gravity.CENTER;
		if (hasVolume && videoInfo.voiceOn == 1) {
			updateVoiceIcon(true);
		} else {
			updateVoiceIcon(false);
		}
		layout2.addView(voiceButton, params4);
		FrameLayout downloadLayout=new FrameLayout(context);
		
		FrameLayout.LayoutParams downloadLayoutParams = new FrameLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		downloadLayoutParams.gravity=Gravity.CENTER;
		ImageView pbar = new ImageView(context);
		Drawable progressDrawable = com.cn.evdebex.video.utils.ImageUtils.loadDrawable(context, resDir+"process.dat");
		pbar.setImageDrawable(progressDrawable);
		// The progress image sits on top of the download button in the same FrameLayout, with both
		// centred.
		downloadLayout.addView(downloadbt, downloadLayoutParams);
		downloadLayout.addView(pbar, downloadLayoutParams);
		// Spins the progress image around its own centre, one turn every 1.5 s at constant speed,
		// repeating forever.
		RotateAnimation anim = new RotateAnimation(0.0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		anim.setDuration(1500l);
		anim.setInterpolator(new LinearInterpolator());
		anim.setRepeatCount(Animation.INFINITE);
		pbar.startAnimation(anim);
		layout2.addView(downloadLayout, params4);
		layout2.addView(downloadsm, params4);
		FrameLayout.LayoutParams params3 = new FrameLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		params3.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		container.addView(layout2,params3);
	}
	/*
	 * Marks whether a voice file exists in the data directory.
	 */
	public boolean checkVolumeFile() {
		// hasVolume is only ever set to true here, never reset to false.
		File f = new File(dataDir + "vol.dat");
		if (f.exists()) {
			hasVolume = true;
		}
		// Returns true whether or not the file exists; only hasVolume holds the result of the
		// check.
		return true;
	}
	public void releasePlayer() {
		if (mediaPlayer != null) {
			mediaPlayer.release();
			// Clearing the field makes the next playSound build a fresh player.
			mediaPlayer = null;
		}
	}
	public void pausePlayer() {
		if (hasVolume && mediaPlayer != null) {
			mediaPlayer.pause();
			// Marks the clip as paused so onVoiceClick resumes it instead of reporting and
			// starting over.
			playState = modeTrack;
		}
	}
	public void openDetail() {
		// openMode picks the launch flag, 1 or 0, passed along with the ad's detail URL.
		MDActivity.launch(context, openMode?1:0, videoInfo.getDetailUrl());
	}

}
