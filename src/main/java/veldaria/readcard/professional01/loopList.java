/*
 * Keeps a first-in, first-out queue of at most six preloaded loopPage objects. Setloop adds a page
 * until Max is reached, and GetContinue reports whether there is still room. GetLoop hands out the
 * oldest page after destroying the sound of the page it returned before.
 */
package veldaria.readcard.professional01;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/*
 * 循环预加载
 * 在预加载前处理之前显示的数据，保证内存回收
 */
public class loopList {
	/**
	 * Length mirrors the list size, since each add and remove updates it alongside the list.
	 */
	private int Length = 0;//队列中长度
	private final int Max = 6;//队列中能预加载的最大长度
	public boolean again = false;//来保证界面加载完毕再开始生成
	
	private List<loopPage> list; //存放loopPage队列
	private loopPage now;
	public loopList(){
		this.Length = 0;
		list = new ArrayList<loopPage>();		
	}
	
	public int GetLength(){
		return Length;
	}
	
	public loopPage GetLoop(){
		/*
		 * 从队列中获取第一个页面视图
		 */
		if(Length<=0){
			this.Length = 0;//保证队列的正确
			return null;
		}else{
			Log.v("速度观察","减少队列中的一个元素");
			Log.v("速度观察","队列长度:"+String.valueOf(this.Length));
			// now is null until the first GetLoop call, so no sound is destroyed then.
			if(now != null){
				now.sound.DestorySound();
			}
			now = list.get(0);
			list.remove(0);
			this.Length--;
			return now;
		}
	}
	
	public Boolean Setloop(loopPage mloop){
		/*
		 * 预加载队列中应该获取的内容
		 */
		if(this.Length>=Max){
			return false;
		}
		else{
			Log.v("速度观察","加载一个元素到队列中");
			Log.v("速度观察","队列长度:"+String.valueOf(this.Length));
			list.add(mloop);
			this.Length++;
			return true;
		}
	}
	
	public Boolean GetContinue(){
		/*
		 * 如果队列满了，就停止预加载
		 */
		if(this.Length>=Max)return false;
		else return true;
	}
}
