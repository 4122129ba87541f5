/*
 * Bundles one card's text view, asset bitmap and sound, each set from a file name under a fixed
 * asset folder. SetImage prefixes "picture/" and decodes that asset into a Bitmap. SetSound
 * prefixes "sound/", builds a playSound object and also reads the same asset whole into
 * sound_byte. The Context given to the constructor backs the TextView and every asset lookup. A
 * failed image or sound-byte read is logged and leaves that field null.
 */
package veldaria.readcard.professional01;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/*
 * 单张卡片，包含Text，Image，Sound。
 * */

public class Holder {
	private Context mconext;
	public	playSound sound;
	public	byte[] sound_byte;//保存
	public	Bitmap image;
	public	TextView text;
	public Holder(Context context){
		mconext = context;
		text = new TextView(mconext);
		sound_byte = null;
		image = null;
	}
	
	public void SetText(String text){
		this.text.setText(text);
	}
	
	public void SetImage(String path){
		this.image =	getImageFromAssetFile("picture/"+path); 
	}
	
	
	public void SetSound(String patn){
		this.sound = new playSound(mconext,"sound/"+patn);
		this.sound_byte = getSoundByte("sound/"+patn);
	}

    //读取sound
    private byte[] getSoundByte(String fileName){
        // Stays null and is returned as such if the asset cannot be opened or read.
        byte[] res = null;
        try {
            AssetManager am = mconext.getAssets();
            InputStream is = am.open(fileName);
            res =InputStreamToByte(is);
            is.close();
            
        } catch (IOException e) {
            e.printStackTrace();

        }

       return res;

    }
    
    private byte[] InputStreamToByte(InputStream is) throws IOException { 

        ByteArrayOutputStream bytestream = new ByteArrayOutputStream(); 

        int ch; 
        // Copies the stream one byte at a time until read returns -1 at end of stream.
        while ((ch = is.read()) != -1) { 
               bytestream.write(ch); 
        } 
        Log.v("长度", String.valueOf(ch));

        byte imgdata[] = bytestream.toByteArray(); 
        bytestream.close(); 
        return imgdata; 
	} 
    
    
	//读取图片资源
	private Bitmap getImageFromAssetFile(String fileName){ 
	      Bitmap image = null; 
	      try { 
	             AssetManager am = mconext.getAssets();
	             InputStream is = am.open(fileName); 
	             image = BitmapFactory.decodeStream(is); 
	             is.close(); 
	         } catch (Exception e) { 
	             Log.e("test", e.toString()); 
	         }
	      return image; 
	} 
	    
}
