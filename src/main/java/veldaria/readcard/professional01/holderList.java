/*
 * Keeps the question bank in the Application object so that every activity reaches the same list.
 * init opens assets/list.dat, reads it as UTF-8 and turns each CRLF-separated line of the form
 * text:image:sound into a Holder. list stays null until init runs, so GetLength depends on that
 * call having been made.
 */
package veldaria.readcard.professional01;

import android.app.Application;
import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.util.EncodingUtils;

public class holderList extends Application {
	private InputStream is;//系统文件通道
	public List<Holder> list;//存放所有的学习题目项目
	public Context mainContext;//程序context
	public List<CardGoods> goodslist = new ArrayList<CardGoods>();//存放动物词典的物品属性
	
	private String pathString = "regfile.momi";//注册文件的位置;
		
	@Override  
    public void onCreate() {
            super.onCreate();
    }

    public  boolean CheckUpdate(){
    	return true;
    }
    
    public void Savefile(){
    	
    }
    
    public int GetLength(){
    	return this.list.size();
    }
    
	public void init(Context mcontext) throws IOException{
		this.mainContext = mcontext;
		list = new ArrayList<Holder>();		
		is = mcontext.getAssets().open("list.dat");		
		// available() is taken as the whole asset length, and the buffer is filled by a single
		// read.
		int lenght = is.available();
		byte[] buffer = new byte[lenght];  
		is.read(buffer);
		// String.split drops trailing empty strings, so a final CRLF adds no empty entry.
		String[] list_r = EncodingUtils.getString(buffer, "utf-8").split("\r\n");
		int list_length = list_r.length;
		for(int i=0;i<list_length;i++){
			// A line with fewer than three colon-separated fields throws
			// ArrayIndexOutOfBoundsException, and any fields after the third are ignored.
			String[] one = list_r[i].split(":");		
			Holder h_one = new Holder(mcontext);
			h_one.SetText(one[0]);
			h_one.SetImage(one[1]);
			h_one.SetSound(one[2]);
			list.add(h_one);
		}
		is.close();
	}
}
