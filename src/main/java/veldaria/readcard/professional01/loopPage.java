/*
 * Builds one quiz page off-screen from a list of holders. It inflates the test layout, picks one
 * holder at random as the answer, writes the question text and prepares a question sound made of a
 * fixed prompt followed by the answer's sound bytes. Each choice becomes an OneObjectTest placed
 * in a two-by-two grid and given a win or lose sound. The context must be a TestActivity, because
 * pre_getView casts it to reach allList, and getView and playSound return nothing useful until
 * pre_getView has set layout and sound.
 */
package veldaria.readcard.professional01;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/*
 * 负责生成一个题目页面
 * 在外部被循环调用生成
 */
public class loopPage
{
	private Context mContext;
	private View layout;

	private List<Holder> list;
	public playSound sound;//朗读的内容

	/**
	 * Copies each field into a new Holder, so reassigning a field on a page's holder leaves the
	 * bank entry unchanged; the objects those fields refer to are still shared.
	 */
	public loopPage(Context context,List<Holder> mlist){
		this.mContext = context;
		list = new ArrayList<Holder>();   
		for(int i=0;i<mlist.size();i++){
			Holder h = new Holder(context);
			h.image = mlist.get(i).image;
			h.sound = mlist.get(i).sound;
			h.sound_byte = mlist.get(i).sound_byte;
			h.text = mlist.get(i).text;
			list.add(h);
		}
	}
	public void Addone(Holder mholder){
		list.add(mholder);
	}
	public void ClearAll(){
		list.clear();
	}
	
	//初始化,通过LayoutInflater获取布局对应的View对象 
	public void pre_getView(){
		LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layout = inflater.inflate(R.layout.test, null);
		RelativeLayout base = (RelativeLayout)layout.findViewById(R.id.relativeLayout_loop);
		LinearLayout mLoadingLayout = (LinearLayout)layout.findViewById(R.id.fullscreen_loading_style);
        mLoadingLayout.setVisibility(View.INVISIBLE);
        // Index of the correct answer, in 0..list.size()-1.
        int result = (int)(Math.random()*list.size());
        Log.v("errpr", "处理声音开始");
        InputStream qes_sound = 
		mContext.getResources().openRawResource(R.raw.question);
        Log.v("errpr", "处理声音结束");
		TestActivity act =(TestActivity)mContext;
		// Sounds are built with allList.mainContext, the menu activity that init received, because
		// playSound casts its context to readcard to reach the SoundPool.
		sound = new playSound(act.allList.mainContext,qes_sound,list.get(result).sound_byte);
		
		//生成题目
		TextView qes = (TextView)layout.findViewById(R.id.textView_loop);
		qes.setText("小朋友,下面的图片哪一个是["+list.get(result).text.getText()+"]");
		qes.setTextSize(20);
		//生成图片部分
		screenValue screen = new screenValue(mContext);
		Log.v("位置", String.valueOf(screen.ObjectWidth)+"," +
				String.valueOf(screen.ObjectIn));
		for(int i = 0;i< list.size();i++){
			OneObjectTest one = new OneObjectTest(mContext,list.get(i));
			one.SetResult(list.get(result).text.getText());
			if(result == i){
				one.getHolder().sound = new playSound(act.allList.mainContext,R.raw.win);
			}else{
				one.getHolder().sound = new playSound(act.allList.mainContext,R.raw.lose);			 
			}
			RelativeLayout.LayoutParams textParams = 
			new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			RelativeLayout cell = new RelativeLayout(mContext);
			// Places cells in a 2x2 grid by margins. With ObjectWidth 200 and ObjectIn 40, cell 0
			// sits at x 10, cell 1 at x 240, cell 2 at (10, 240) and cell 3 at (240, 240); a fifth
			// holder would get no margins.
			switch(i){
			case 0:
				textParams.setMargins(screen.ObjectIn/4, 0, 0, 0); 
				break;
			case 1:
				textParams.setMargins(screen.ObjectWidth + screen.ObjectIn,0, 0, 0);
				break;
			case 2:
				textParams.setMargins(screen.ObjectIn/4,screen.ObjectIn+ screen.ObjectWidth, 0, 0); 
				break;
			case 3:
				textParams.setMargins(screen.ObjectIn + screen.ObjectWidth,screen.ObjectIn+ screen.ObjectWidth, 0, 0); 
				break;
			}
			base.addView(cell,textParams);
			cell.addView(one.getView());
		}
	}
	
	public View getView(){		
		return layout;
	}
	
	public void playSound(){
		sound.PlaySound();
	}
}
