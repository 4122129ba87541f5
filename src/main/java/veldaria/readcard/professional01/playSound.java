/*
 * Wraps one sound held in the SoundPool owned by the readcard activity; every constructor and
 * method casts its context to readcard, so it must be that activity. A sound comes from a raw
 * resource id, an asset path, or a prompt stream joined with WAV bytes. The joined case writes a
 * temporary file first because the pool is loaded from a file descriptor. PlaySound starts the
 * sound at full volume on both channels, once, at normal rate, and records the stream id.
 */
package veldaria.readcard.professional01;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class playSound {
	private Context mContext;
	private int soundid;
	/**
	 * Stays -1 until PlaySound runs, so DestorySound does nothing for a sound that was never
	 * played.
	 */
	private int streamid = -1;
	private byte[] Source;
	
	/*
	 * 直接载入R文件的规范的声音文件
	 * 然后播放需要调用PlaySound()
	 */
	public playSound(Context context,int id){
		mContext = context;
		readcard ctx = (readcard)context;
		soundid = ctx.soundPool.load(mContext, id, 1);
		
	}
	
	/*
	 * 载入InputStream 声音处理，要求传递进来的Byte[]是wave格式音频
	 * 之后要将音频的格式转换过来
	 * 然后播放需要调用PlaySound()
	 */
	
	public playSound(Context c,InputStream is ,byte[] byte2){
		readcard ctx = (readcard)c;
		Log.v("声音处理类","声音类开始");
		mContext = c;
		// The current time in milliseconds names the temporary file.
		String tempString  = "t"+String.valueOf(System.currentTimeMillis())+".wav";
		Log.v("声音处理类", "(整体)生成的文件名称是:"+tempString);
		try {
			byte[] byte1 = InputStreamToByte(is);
			is.close();
			Log.v("声音处理类", "转换声音byte结束");
			Source = hebinwav(byte1,byte2);
			Log.v("声音处理类", "合并声音结束");
			FileOutputStream fout = mContext.openFileOutput(tempString, Context.MODE_PRIVATE);    
			fout.write(Source, 0, Source.length);
			fout.flush();
			fout.close();
			Log.v("声音处理类", "加载合并声音开始--读文件");
			FileInputStream fIS = mContext.openFileInput(tempString);
			Log.v("声音处理类", "加载合并声音开始--load");
			// Loads the whole file from offset 0 to Source.length, after which the file is
			// deleted; on an IOException, soundid keeps its default of 0.
			soundid = ctx.soundPool.load(
					fIS.getFD(),
					0, 
					Source.length, 
					1);
			/**
			 * 在关闭文件之后，获取了soundid，就可以开始删除临时文件
			 */
			fIS.close();
			
			Log.v("声音处理类soundid:", String.valueOf(soundid));
			mContext.deleteFile(tempString);
		} catch (IOException e) {
			Log.v("Error", e.getLocalizedMessage());
		}


	}
	
	/*
	 * 载入assets文件夹下面的声音文件
	 * 然后播放需要调用PlaySound()
	 */
	
	public playSound(Context c,String path){
		mContext = c;
		readcard ctx = (readcard)mContext;
		AssetFileDescriptor afd = null;
		try {
			afd = mContext.getAssets().openFd(path);
			soundid = ctx.soundPool.load(afd, 1);
			afd.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public void PlaySound(){

		readcard ctx = (readcard)mContext;
		streamid = ctx.soundPool.play(soundid, 1, 1, 1, 0, 1f); 
	}
	/**
	 * Releases the current sample before loading the new raw resource into the same object.
	 */
	public void UpdateSound(int id){
		readcard ctx = (readcard)mContext;
		ctx.soundPool.unload(soundid);
		soundid = ctx.soundPool.load(mContext, id, 1);
	}
	public void DestorySound(){
		if(streamid != -1){
			readcard ctx = (readcard)mContext;
			ctx.soundPool.stop(streamid);
			ctx.soundPool.unload(soundid);  
			
		}
	}

	
	public byte[] getSource(){
		return this.Source;
	}
	
	  /**
	   * Joins two WAV byte arrays, assuming 44-byte headers: a is copied whole and b without its
	   * header, so the header of a describes the result. The RIFF size at offset 4 then becomes
	   * l-8 and the data size at offset 40 becomes l-44. With a of 1044 bytes and b of 2044, l is
	   * 3044, giving sizes of 3036 and 3000.
	   */
	  private byte[] hebinwav(byte[] a, byte[] b)
	  {
	    Log.v("a:", String.valueOf(a.length));
	    Log.v("b:", String.valueOf(b.length));
	    int l = a.length + b.length - 44;
	    Log.v("l:", String.valueOf(l));
	    byte[] total = new byte[l];
	    System.arraycopy(a, 0, total, 0, a.length);
	    System.arraycopy(b, 44, total, a.length, b.length-44);
	    byte[] sizepart1 = toLH(l - 8);
	    for (int i = 0; i < 4; i++) {
	      total[(i + 4)] = sizepart1[i];
	    }
	    byte[] sizepart2 = toLH(l - 44);
	    for (int i = 0; i < 4; i++) {
	      total[(i + 40)] = sizepart2[i];
	    }
	    Log.v("声音处理类--合并后长度", String.valueOf(total.length));
	    return total;
	  }
	  
	  /**
	   * Splits n into little-endian bytes, lowest first: 3036 (0x0BDC) gives DC 0B 00 00.
	   */
	  private static byte[] toLH(int n)
	  {
	    byte[] b = new byte[4];
	    b[0] = ((byte)(n & 0xFF));
	    b[1] = ((byte)(n >> 8 & 0xFF));
	    b[2] = ((byte)(n >> 16 & 0xFF));
	    b[3] = ((byte)(n >> 24 & 0xFF));
	    return b;
	  }
	

	private byte[] InputStreamToByte(InputStream input) throws IOException {
		ByteArrayOutputStream bytestream = new ByteArrayOutputStream();
		int ch;
		// Reads one byte at a time until read() returns -1, so ch is always -1 when it is logged
		// below.
		while ((ch = input.read()) != -1) {
			bytestream.write(ch);
		}
		Log.v("声音处理类--长度:", String.valueOf(ch));
		byte imgdata[] = bytestream.toByteArray();
		bytestream.close();
		return imgdata;

	}
	

}
