/*
 * A TextView whose four constructors each run the matching superclass constructor and then set the
 * typeface returned by AppUtil.getMediumTypeface for the given context, so every creation path
 * ends with that typeface.
 */
package lockscreen.unicorn.com.screenlock.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

import lockscreen.unicorn.com.screenlock.util.AppUtil;

public class TextViewRobotoMedium extends TextView {


    public TextViewRobotoMedium(Context context) {
        super(context);
        this.setTypeface(AppUtil.getMediumTypeface(context));
    }


    /**
     * Layout inflation calls this form; setting the typeface after super overrides any typeface or
     * font family given in the XML attributes.
     */
    public TextViewRobotoMedium(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setTypeface(AppUtil.getMediumTypeface(context));
    }


    public TextViewRobotoMedium(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.setTypeface(AppUtil.getMediumTypeface(context));
    }


    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TextViewRobotoMedium(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.setTypeface(AppUtil.getMediumTypeface(context));
    }
}
