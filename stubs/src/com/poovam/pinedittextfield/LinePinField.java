// Stand-in for the pinedittextfield library's LinePinField (no registry serves it): an EditText that
// lets in at most the set number of digits.
package com.poovam.pinedittextfield;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class LinePinField extends AppCompatEditText {
    public LinePinField(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNumberOfFields(int count) {
        setFilters(new InputFilter[]{
                (source, start, end, dest, dstart, dend) -> source.toString().replaceAll("[^0-9]", ""),
                new InputFilter.LengthFilter(count)});
    }
}
