/*
 * Represents one answer option on a quiz page. getView inflates a layout showing a card's image
 * and text and routes taps on either to this object. The card must come through the two-argument
 * constructor and the expected answer through SetResult before a tap, since onClick reads both. A
 * tap vibrates briefly and plays the card's sound, then shows either a correct-answer dialog whose
 * button asks the hosting TestActivity for the next page, or a toast asking to try again.
 */
package veldaria.readcard.professional01;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;

public class OneObjectTest extends View implements View.OnClickListener {

	 private Context mContext;
	 private Holder holder;
	 private CharSequence res;
	 public OneObjectTest(Context context){
		 super(context);
		 this.mContext = context;
	 }
	 
	 public OneObjectTest(Context context,Holder h){
		 super(context);
		 this.holder=h;
		 this.mContext = context;
	 }
	 public Holder getHolder(){
		 return holder;
	 }

	 public void SetResult(CharSequence result){
			res = result;
	 }
	 public View getView( ){
	 		View layout ;
			LayoutInflater inflater = (LayoutInflater)mContext .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			
			layout = inflater.inflate(R.layout.onetest, null);
			ImageView image =(ImageView)layout.findViewById(R.id.image);
			TextView text = (TextView)layout.findViewById(R.id.text);
			
			image.setImageBitmap(holder.image);
			text.setText(holder.text.getText());
			
			layout.setTag(holder);//tag保存对应的holder
			image.setOnClickListener(this);
			text.setOnClickListener(this);

			return layout;
	 }
	 /*
	  *单击图片或者文字
	 */
	@Override
	public void onClick(View v) {
		//震动
		Vibrator mVibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
		// The 30 ms pulse needs the VIBRATE permission declared by the app.
		mVibrator.vibrate(30);

		if (res == getHolder().text.getText()){
			getHolder().sound.PlaySound();
			Dialog dialog = new AlertDialog.Builder(v.getContext()).setIcon( android.R.drawable.btn_star ).setTitle("结果" )
			.setMessage("回答正确" )
			.setNegativeButton("下一题", ocl).create();
			dialog.show();
		}else{
			Toast.makeText(v.getContext(), "回答错误,再想想.", Toast.LENGTH_SHORT).show();
			getHolder().sound.PlaySound();
		}
	}
	//对话框按钮监听
	DialogInterface.OnClickListener ocl = new DialogInterface.OnClickListener(){
		//单击下一题按钮
		public void onClick(DialogInterface dialog, int which) {
			// This cast requires the option to have been created with a TestActivity as its
			// context; any other context throws ClassCastException.
			TestActivity testActivity = (TestActivity)mContext;
			Vibrator mVibrator = (Vibrator) testActivity.getSystemService(Context.VIBRATOR_SERVICE);
			mVibrator.vibrate(30);
			try {testActivity.LoopPage();} catch (IOException e) {e.printStackTrace();}
		}};

}
