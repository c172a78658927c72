// Stand-in for html-textview's HtmlResImageGetter (org.sufficientlysecure.htmltextview), which no
// registry here serves: an <img src="name"> shows the app's drawable of that name, if there is one.
package org.sufficientlysecure.htmltextview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;

public class HtmlResImageGetter implements Html.ImageGetter {

    private final Context context;

    public HtmlResImageGetter(HtmlTextView textView) {
        this.context = textView.getContext();
    }

    @Override
    public Drawable getDrawable(String source) {
        int id = context.getResources().getIdentifier(source, "drawable", context.getPackageName());
        if (id == 0) {
            return null;
        }
        Drawable drawable = context.getDrawable(id);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        return drawable;
    }
}
