// Stand-in for MaterialSpinner (fr.ganfra.materialspinner), which no registry here serves: a plain spinner.
package fr.ganfra.materialspinner;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

public class MaterialSpinner extends AppCompatSpinner {

    public MaterialSpinner(Context context) {
        super(context);
    }

    public MaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
