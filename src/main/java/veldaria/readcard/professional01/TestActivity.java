/*
 * Runs a picture quiz in which a worker thread with its own Looper builds question pages ahead of
 * time while the UI thread shows them. onCreate starts ChildThread, waits until mChildHandler
 * exists, and then StartPage posts one message to it. That message runs a loop that calls
 * pre_LoopPage whenever looplist.GetContinue() is true, and it sends "start" to mMainHandler after
 * its first pass and again whenever looplist.again has been set. On "start", the main handler
 * hides the loading view and calls LoopPage, which shows a queued page or, if none is queued,
 * shows the loading view again and sets again. onDestroy quits the worker's Looper and interrupts
 * the thread to end that loop.
 */
package veldaria.readcard.professional01;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/*
 * 测试页面
 */
public class TestActivity extends Activity {
	private LinearLayout mLoadingLayout; 
	private RelativeLayout.LayoutParams layoutParams;
	private Handler mMainHandler = null;    
	/**
	 * Written by ChildThread once its Looper is ready and read by the wait loop in onCreate on the
	 * UI thread; volatile makes that write visible across the two threads.
	 */
	private volatile Handler mChildHandler = null;
	/**
	 * Queue of prebuilt pages shared by both threads: the worker fills it and reads and clears its
	 * again flag, while the UI thread takes pages from it and sets again.
	 */
	private loopList looplist;
	public holderList allList;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.test);
        TextView t = (TextView) findViewById(R.id.current_action);
        t.setText("生成测试题目中");
        looplist = new loopList();
        // The application object carries the question bank that the menu activity loaded through
        // holderList.init; pre_LoopPage reads allList.list, so that load has to have finished
        // first.
        allList = (holderList) getApplicationContext();      
        
        mMainHandler = new Handler(){
        	/*
        	 * 主线程中处理消息的函数
        	 * msg.obj="start":播放消息启动
        	 */
            public void handleMessage(Message msg){
            super.handleMessage(msg);
            TextView mText = (TextView) findViewById(R.id.textView_loop);            
            mText.setVisibility(View.INVISIBLE);
            if(msg.obj =="start")
            	{
            	//加载完毕以后，是线程启动了，启动第一个学习项目，关闭动画
            	mLoadingLayout = (LinearLayout)findViewById(R.id.fullscreen_loading_style);
            	mLoadingLayout.setVisibility(View.INVISIBLE);
            	 RelativeLayout main = (RelativeLayout)findViewById(R.id.main_info_loop);
                 main.setVisibility(View.VISIBLE);
            	try {
            		Thread.sleep(500);//等待500毫秒。
					LoopPage();
				} catch (IOException e) {
					e.printStackTrace();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}  	
           	
            	}
            }
        };
        ChildThread ct = new ChildThread();    
        ct.start();
        
		try {
			while(mChildHandler == null) Thread.sleep(10);//等待子线程的Handler建立
			StartPage();
			
		} catch (IOException e) {
			e.printStackTrace();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}  
    }  
    
    public void StartPage() throws IOException{
    	screenValue screen = new screenValue(this);
    	/*
		 * 开始软件页面初始化，显示一个学习页面
		 */
		RelativeLayout base = (RelativeLayout) findViewById(R.id.relativeLayout_loop);
		base.removeAllViews();
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layoutParams.setMargins(0,screen.GetScreenHeight()/20, 0, 0);
		
		//开启线程载入图片
		Message childMsg = mChildHandler.obtainMessage();
		mChildHandler.sendMessage(childMsg);

    }
    
    public void pre_LoopPage() throws IOException{
    	if(looplist.GetContinue()){
    	/*
    	 * 预载入一个测试页面
    	 */
    	
    	//随机获取里面的数据
		int shuzi[] = {-1,-1,-1,-1};
		// Draws four distinct indices in 0..GetLength()-1: a repeat undoes the step with i-- and
		// draws again, so the bank needs at least four entries. For draws 5, 2, 5, 7, 1 the second
		// 5 matches shuzi[0], i stays at 2, and the result is {5, 2, 7, 1}; the -1 placeholders
		// never match a draw.
		for(int i =0;i<4;i++){
			boolean addtrue = true;
			int rand = (int)(Math.random()*allList.GetLength());
			Log.v("随机数字", String.valueOf(i)+"="+String.valueOf(rand));
			if(rand == shuzi[0]){
				i--;
				addtrue = false;
			}else if(rand == shuzi[1]){
				i--;
				addtrue = false;
			}else if(rand == shuzi[2]){
				i--;
				addtrue = false;
			}else if(rand == shuzi[3]){
				i--;
				addtrue = false;
			}
			if(addtrue){
				shuzi[i] = rand;
			}
		}
		 List<Holder> list = new ArrayList<Holder>();
		 for(int i=0;i<shuzi.length;i++){
			 list.add(allList.list.get(shuzi[i]));
		 }		
		
		
		loopPage loop = new loopPage(this,list);

		// Stored in the field rather than a local because LoopPage later adds the page's view with
		// these zero-margin parameters.
		layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layoutParams.setMargins(0,0, 0, 0); 
		
		// Inflating the page and preparing its sounds happen here on the worker thread, before the
		// page is queued for the UI thread.
		loop.pre_getView();
		looplist.Setloop(loop);
    	}
    	
    }
    
    
    public void LoopPage() throws IOException{
		// A queued page is shown, and its question sound is played after 100 ms. With an empty
		// queue, the loading view returns and again is set, so the worker sends a fresh "start"
		// after its next pass, and that message calls this method again.
		if(looplist.GetLength()>0){
			RelativeLayout base = (RelativeLayout) findViewById(R.id.relativeLayout_loop);
			base.removeAllViews();
			loopPage ll = looplist.GetLoop();
			base.addView(ll.getView(),layoutParams);

	    	try {
	    		Thread.sleep(100);//等待100毫秒。
	    		ll.sound.PlaySound();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			
		}else{
			Log.v("速度观察", "加载长度不足,主线程加载");
			TextView t = (TextView) findViewById(R.id.current_action);
			t.setText("生成测试题目中");
	    	RelativeLayout base = (RelativeLayout) findViewById(R.id.relativeLayout_loop);
			base.removeAllViews();
	    	mLoadingLayout = (LinearLayout)findViewById(R.id.fullscreen_loading_style);
            mLoadingLayout.setVisibility(View.VISIBLE);
            
            looplist.again = true;
		}
    }
    @Override
    public void onPause(){
    	super.onPause();
    }
    
    @Override
    public void onDestroy(){
    	super.onDestroy();
    	 // The worker's handleMessage never returns, so quitting the Looper alone would not stop
    	 // it; the interrupt ends its while loop, or raises InterruptedException if it is
    	 // sleeping.
    	 mChildHandler.getLooper().quit();
    	 mChildHandler.getLooper().getThread().interrupt();//结束子线程中的预加载循环
    }
    
    
    class ChildThread extends Thread{
        @Override
        public void run() {
            // A Handler created on this thread needs a prepared Looper; Looper.loop then delivers
            // the message posted by StartPage.
            Looper.prepare();    
            mChildHandler = new Handler(){ 
                public void handleMessage(Message msg){ 
                	try {
                		// start makes the loop send "start" after its first pass, by which time
                		// one page has been queued if the queue had room; a set again flag re-arms
                		// it once.
                		boolean start = true;                		
                		while(!Thread.currentThread().isInterrupted()){
                			if(looplist.again){
                				start = true;
                				looplist.again = false;//防止多次执行。
                			}
                			Message toMainMessage = mMainHandler.obtainMessage();

                			
                			if(looplist.GetContinue())//如果队列还没有满
                			{
                	            pre_LoopPage();
                            }
                			else{
                				ChildThread.sleep(200);//等待200毫秒
                			}
                			
                        	if(start == true){
                        		start = false;
                            	toMainMessage.obj = "start";                            
                            	mMainHandler.sendMessage(toMainMessage);  
                        	}     
                			
                            
                            }
     
                        	    
				} catch (InterruptedException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
                
                    
            
            }
        }; 
        Looper.loop(); 
    }
      
   }
 
}
