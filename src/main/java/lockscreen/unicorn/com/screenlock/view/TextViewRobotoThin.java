/*
 * A TextView whose four constructors each run the matching superclass constructor, then set the
 * typeface from AppUtil.getThinTypeface and a white text color, in that order.
 */
package lockscreen.unicorn.com.screenlock.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

import lockscreen.unicorn.com.screenlock.util.AppUtil;

public class TextViewRobotoThin extends TextView {

    public TextViewRobotoThin(Context context) {
        super(context);
        this.setTypeface(AppUtil.getThinTypeface(context));
        this.setTextColor(Color.WHITE);
    }


    /**
     * Because both setters run after super, any textColor or typeface from the XML attributes or
     * style is replaced; a different color must be set in code after construction.
     */
    public TextViewRobotoThin(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setTypeface(AppUtil.getThinTypeface(context));
        this.setTextColor(Color.WHITE);
    }


    public TextViewRobotoThin(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.setTypeface(AppUtil.getThinTypeface(context));
        this.setTextColor(Color.WHITE);
    }


    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TextViewRobotoThin(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.setTypeface(AppUtil.getThinTypeface(context));
        this.setTextColor(Color.WHITE);
    }

}
