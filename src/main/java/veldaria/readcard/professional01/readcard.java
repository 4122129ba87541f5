/*
 * Main menu activity that owns the SoundPool used by playSound and starts loading the question
 * bank. onCreate shows the banner and ad views, registers error reporting and starts a background
 * thread that creates the SoundPool and calls holderList.init. When init succeeds, that thread
 * posts what 1 to a handler on the UI thread, which hides the loading view and shows the menu; if
 * init throws, nothing is posted and the menu stays hidden. The three buttons open LearnActivity,
 * TestActivity or the about dialog, and onDestroy releases the SoundPool.
 */
package veldaria.readcard.professional01;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.cn.welnovio.BManager;
import com.cn.evdebex.video.MediaManager;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;

public class readcard extends Activity {
	public SoundPool soundPool;  
	public holderList allList;//存放所有的学习题目项目
	private LinearLayout mLoadingLayout;//首页面
	private String CooID = "YOUR_COO_ID";
	private String CooPath = "base";
    private ProgressDialog  progressDialog;
    private Long userId;
    private String nick;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.main);
        progressDialog = new ProgressDialog(this); 

		BManager.showTopBanner(this,3,  CooID,  CooPath);
		BManager.setAlpha(127);

		MediaManager.startAd( this , 9 ,  CooID ,  CooPath);
		MediaManager.setAttributes(100f,100f, 180);
        //设置崩溃反馈
        MobclickAgent.onError(this);  
        //开始首页界面生成
        Handler mMainHandler = new Handler(){
        	@Override
            public void handleMessage(Message msg){
            super.handleMessage(msg);
            //如果发现有线程传递来数据
            if(msg.what == 1){
            	mLoadingLayout = (LinearLayout)findViewById(R.id.fullscreen_loading_style);
		            mLoadingLayout.setVisibility(View.INVISIBLE);
	            LinearLayout main = (LinearLayout)findViewById(R.id.main_info);
	            main.setVisibility(View.VISIBLE);
            }     			
            }
        };   
        //这个地方是载入线程，如果有特殊函数加载，就运行一下
        new Thread(){      	      	  
        	public void run(){      		
        		//这个地方是处理读库的。
        		soundPool = new SoundPool(40,AudioManager.STREAM_MUSIC,1);
        		allList = (holderList)getApplication();
        		try {
					// readcard.this becomes allList.mainContext, the context later passed to
					// playSound for every quiz sound.
					allList.init(readcard.this);
				} catch (IOException e) {
					e.printStackTrace();
					// Returning without posting keeps the loading view on screen.
					return;//题库没有载入，不显示菜单
				}        		      			
        		
				Message mMainMessage = mMainHandler.obtainMessage(1, "flash");//生成Message对象
        		mMainHandler.sendMessage(mMainMessage);
        	}
        }.start();
         
        Button btn_start = (Button) findViewById(R.id.btn_start_learn);
        View.OnClickListener o_start = new View.OnClickListener() {
	        @Override
	        public void onClick(View v) {
				/**
				* 当第一个button被点击时，跳转到第二个Activity
				*/
				Intent intent = new Intent(readcard.this, LearnActivity.class);
				startActivity(intent);
	        }
        };
        btn_start.setOnClickListener(o_start);
        
        Button btn_test = (Button) findViewById(R.id.btn_start_test);
        View.OnClickListener o_test = new View.OnClickListener() {
	        @Override
	        public void onClick(View v) {
				/**
				* 当第二个button被点击时，跳转到第三个Activity
				*/
				Intent intent = new Intent(readcard.this, TestActivity.class);
				startActivity(intent);
	        }
        };
        btn_test.setOnClickListener(o_test);
        
        Button btn_open_key = (Button) findViewById(R.id.btn_about);
        View.OnClickListener o_help = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				myAboutDialog about = new myAboutDialog(v.getContext());
				about.show();	
			}
		};
		btn_open_key.setOnClickListener(o_help);
    }
 
	@Override
	protected void onResume() {
	   super.onResume();
	   progressDialog.dismiss();
	   BManager.showTopBanner(this,3,  CooID,  CooPath);
	   BManager.setAlpha(127);

	   MediaManager.startAd( this , 9 ,  CooID ,  CooPath);
	   MediaManager.setAttributes(100f,100f, 180);
	   MobclickAgent.onResume(this);
	}
   
	@Override
	public void onPause(){
	   super.onPause();
	   MobclickAgent.onPause(this);  
	}
	@Override
	protected void onDestroy() {
	   super.onDestroy();
	   // soundPool is assigned on the background thread, so it can still be null if the activity
	   // ends before that thread runs.
	   if(soundPool != null) soundPool.release();
	}
}
