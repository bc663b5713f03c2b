/*
 * A TextView that, in each of its four constructors, lets the superclass finish setting up from
 * its arguments and then applies the typeface returned by AppUtil.getLightTypeface for the same
 * context.
 */
package lockscreen.unicorn.com.screenlock.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

import lockscreen.unicorn.com.screenlock.util.AppUtil;

public class TextViewRobotoLight extends TextView {


    public TextViewRobotoLight(Context context) {
        super(context);
        this.setTypeface(AppUtil.getLightTypeface(context));
    }


    /**
     * Layout inflation from XML uses this form; because setTypeface runs after super, it replaces
     * any typeface the attributes or style set.
     */
    public TextViewRobotoLight(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setTypeface(AppUtil.getLightTypeface(context));
    }


    public TextViewRobotoLight(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.setTypeface(AppUtil.getLightTypeface(context));
    }


    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TextViewRobotoLight(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.setTypeface(AppUtil.getLightTypeface(context));
    }
}
