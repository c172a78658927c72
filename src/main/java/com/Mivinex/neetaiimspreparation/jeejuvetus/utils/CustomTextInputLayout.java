/*
 * Text input layout that loads the OpenSans semibold font from assets and applies it to its edit
 * text and to the floating hint.
 */
package com.Mivinex.neetaiimspreparation.jeejuvetus.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import java.lang.reflect.Field;

public class CustomTextInputLayout extends TextInputLayout {

    public CustomTextInputLayout(Context context) {
        super(context);
        initFont(context);

    }

    public CustomTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFont(context);
    }

    private void initFont(Context context) {
    // The asset is read again for each layout constructed; if the file is missing, createFromAsset
    // throws and construction fails.
    Typeface tf = Typeface.createFromAsset(context.getAssets(), "font/OpenSans-Semibold.ttf");

    // getEditText returns null until a child edit text is added; in that case only the hint
    // receives the font.
    EditText editText = getEditText();
    if (editText != null) {
        editText.setTypeface(tf);
    }

    // Apply the font to the floating hint text through the internal collapsing text helper
    try{
        // Reaches the paint of the private collapsing text helper by reflection. If these field
        // names are absent in the material library in use, the exception is swallowed and the hint
        // keeps its default font.
        Field mCollapsingTextHelperField = TextInputLayout.class.getDeclaredField("mCollapsingTextHelper");
        mCollapsingTextHelperField.setAccessible(true);
        Object mCollapsingTextHelper = mCollapsingTextHelperField.get(this);

        Field mTextPaintField = mCollapsingTextHelper.getClass().getDeclaredField("mTextPaint");
        mTextPaintField.setAccessible(true);
        TextPaint mTextPaint = (TextPaint) (mTextPaintField).get(mCollapsingTextHelper);
        mTextPaint.setTypeface(tf);
    }catch(Exception e){

    }
}
}
