/*
 * Routes clicks on the floating video's controls, identified by each view's Integer tag, to
 * actions on the owning FloatVideoView.
 */
package com.cn.evdebex.video.detail;

import android.view.View;

import com.cn.evdebex.video.download.NetworkUtils;
import com.cn.evdebex.video.download.ReportHelper;

public class ControlClickListener implements View.OnClickListener {
	final FloatVideoView owner;

	public ControlClickListener(FloatVideoView floatVideoView) {
		this.owner = floatVideoView;
	}

	public void onClick(View v) {

		// Every clicked control needs an Integer tag; tags outside 0 to 4 do nothing.
		switch ((Integer) v.getTag()) {
		// close
		case 0:			
			// Volume 1 is set when the info state is 1 or its type is 3; any other combination
			// sets 0.
			if (owner.videoInfo.state == 1
					|| owner.videoInfo.type == 3) {
				owner.setVolume(1);
			} else {
				owner.setVolume(0);
			}										
			break;
		// download
		case 1:	
			
			owner.setVolume(1);

			// The last report argument is 3 in open mode, otherwise 0.
			ReportHelper.report(owner.context,
					owner.videoInfo.appId, 3, -33,
					owner.openMode?3:0);
			// Open mode sets the source to 3 before videoInfo is handed to the download request.
			if(owner.openMode)
				owner.videoInfo.source = 3;
			NetworkUtils.downloadAdvert(owner.context,
					owner.videoInfo, owner.handler, false);
			break;
		// more / detail page
		case 2:				
			ReportHelper.report(owner.context,
					owner.videoInfo.appId, 4, 4,owner.openMode?3:0);	
			owner.openDetail();
			break;
		// voice on: mute
		case 3:	
			owner.updateVoiceIcon(false);
			owner.pausePlayer();
			break;
		// voice off: unmute
		case 4:	

			// Only a view with hasVolume set reacts to this click.
			if(owner.hasVolume){
				owner.updateVoiceIcon(true);
				owner.onVoiceClick(true);
			}
			break;	
		
		default:
			break;
		}		
	}

}
