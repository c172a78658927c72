// Stand-in for the KaTeX MathView (katex.hourglass.in.mathlib), which no registry here serves.
// A WebView that shows the page it is given; the text colour and size are kept, not applied.
package katex.hourglass.in.mathlib;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class MathView extends WebView {

    private int textColor;
    private int textSize;

    public MathView(Context context) {
        super(context);
    }

    public MathView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }

    public void setTextSize(int size) {
        this.textSize = size;
    }
}
