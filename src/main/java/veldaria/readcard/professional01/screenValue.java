/*
 * Reads the default display's pixel size once at construction and derives two layout values from
 * its width, which the getters then return unchanged.
 */
package veldaria.readcard.professional01;

import android.content.Context;
import android.view.Display;
import android.view.WindowManager;

public class screenValue {


    private int screenWidth;
    private int screenHeight;
    private Context mcontext;
    public int ObjectIn;
    public int ObjectWidth;

    /**
     * The context must be a TestActivity, because it is cast to one to reach the window manager.
     */
    public screenValue(Context context)//构造函数
    {
        this.mcontext = context;
        TestActivity testActivity = (TestActivity) mcontext;
        WindowManager wm=testActivity.getWindowManager();
        Display display=wm.getDefaultDisplay();
        this.screenWidth=display.getWidth();
        this.screenHeight=display.getHeight();
        int midPoint=screenWidth/2;
        // Integer division: a 1080-pixel width gives ObjectIn 90 and ObjectWidth 520.
        ObjectIn=screenWidth/12;
        ObjectWidth=midPoint-20;
    }
    public int GetScreenWidth()
    {
        return this.screenWidth;
    }
    public int GetScreenHeight()
    {
        return  this.screenHeight;
    }
}
