/*
 * Overrides onReceive only to pass the context and intent unchanged to BR.
 */
package veldaria.readcard.professional01;

import android.content.Context;
import android.content.Intent;

import com.cn.welnovio.BR;

public class cedarSevr extends BR {
	
	@Override
	public void onReceive(Context c, Intent intent) {
		super.onReceive(c, intent);
	}

}
