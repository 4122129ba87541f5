/*
 * Shows a browsable strip of cards taken from the application-wide list. A Gallery lists each
 * card's image, and selecting one shows it enlarged in an ImageSwitcher with the card's text
 * below. The application object is cast to holderList, and its list backs both the adapter and the
 * selection handler by position. Tapping the enlarged image plays the selected card's sound.
 */
package veldaria.readcard.professional01;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

public class LearnActivity extends Activity implements AdapterView.OnItemSelectedListener, ViewSwitcher.ViewFactory
{
	holderList allList;
	Gallery gy;
	ImageSwitcher is;
	TextView tv;
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);//隐去标题栏
		setContentView(R.layout.learn);

		// The cast throws ClassCastException unless the application class is holderList.
		allList = (holderList)getApplicationContext();
		//获取Gallery并设置Adapter，绑定选中项改变的监听器
		gy=(Gallery)findViewById(R.id.gallery1);
		is=(ImageSwitcher)findViewById(R.id.imageSwitcher1);
		tv = (TextView)findViewById(R.id.tv_learn);
		// 为ImageSwitcher提供ViewFactory对象，并设置动画
		is.setFactory(this);
		is.setInAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
		is.setOutAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_out));
	
		ImageAdapter ia=new ImageAdapter(this);
		gy.setAdapter(ia);
		gy.setOnItemSelectedListener(this);
	
	}
	//实现选中项变化的方法
	public void onItemSelected(AdapterView<?> parent, View view, final int position, long id) 
	{
			BitmapDrawable bmp = new BitmapDrawable(allList.list.get(position).image);
			is.setImageDrawable(bmp);//加载选中项的图片
			tv.setText(allList.list.get(position).text.getText());
			// The listener captures this position and replaces the previous one on each selection,
			// so a tap plays the sound of the card currently shown.
			View.OnClickListener listener = new View.OnClickListener(){
				public void onClick(View v)
				{
					allList.list.get(position).sound.PlaySound();
				}
			};
			is.setOnClickListener(listener);
	}
	public void onNothingSelected(AdapterView<?> parent) {}
	private class ImageAdapter extends BaseAdapter
	{
		private Context context;
		public ImageAdapter(Context context)
		{
			this.context=context;
		}
		public int getCount() 
		{
			// The count comes from GetLength while items are read from list, so the two must agree
			// or getView indexes past the list.
			return allList.GetLength();//返回卡片数量
		}
		public Object getItem(int position) 
		{
			// Items are identified only by position, and card data is looked up in the shared
			// list.
			return position;//返回position
		}
		public long getItemId(int position) 
		{
			return position;//返回当前项的Id
		}
		public View getView(int position, View convertView, ViewGroup parent) 
		{
			ImageView iv=new ImageView(context);//创建ImageView
			iv.setImageBitmap(allList.list.get(position).image);//获得图片
			iv.setAdjustViewBounds(true);//保持图片宽高比
			iv.setLayoutParams(new Gallery.LayoutParams(
					Gallery.LayoutParams.WRAP_CONTENT,Gallery.LayoutParams.WRAP_CONTENT));//设置Gallery显示内容项的参数为自适应
			iv.setBackgroundResource(android.R.drawable.picture_frame);//设置背景
			return iv;
		}
	}
	
	/**
	 * Called by the ImageSwitcher for each of its alternating views. They fill the switcher and
	 * fit the image centered, keeping its aspect ratio.
	 */
	public View makeView() 
	{
		//创建ImageView
		ImageView iv=new ImageView(this);
		iv.setBackgroundColor(0xff0);//设置背景颜色
		iv.setScaleType(ImageView.ScaleType.FIT_CENTER);//缩放类型
		iv.setLayoutParams(new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT,FrameLayout.LayoutParams.FILL_PARENT));//设置参数为帧布局的参数
		return iv;//返回创建的ImageView
	}
	
}
