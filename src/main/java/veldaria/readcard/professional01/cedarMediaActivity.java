/*
 * Activity whose onCreate only passes the saved state to MDActivity, adding no behavior of its
 * own.
 */
package veldaria.readcard.professional01;

import android.os.Bundle;

import com.cn.evdebex.video.MDActivity;

/*
 * 视频播放界面所需要用到的内容
 */
public class cedarMediaActivity extends MDActivity {

	@Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    }
    
}
