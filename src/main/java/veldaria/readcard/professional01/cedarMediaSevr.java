/*
 * Overrides onReceive only to hand the same context and intent to MR's onReceive, adding nothing.
 */
package veldaria.readcard.professional01;

import android.content.Context;
import android.content.Intent;

import com.cn.evdebex.video.MR;

/*
 * 视频播放服务器接收所需要用到的内容
 */
public class cedarMediaSevr extends MR {
	
	@Override
	public void onReceive(Context c, Intent intent) {
	super.onReceive(c, intent);
	
	}
	
	

}
