// Stand-in for SimpleRatingBar (com.iarcuschin:simpleratingbar, not served): a view that keeps a rating of
// 0 to 5 stars and shows it as text.
package com.iarcuschin.simpleratingbar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

public class SimpleRatingBar extends AppCompatTextView {
    private float rating;

    public SimpleRatingBar(Context context) {
        super(context);
    }

    public SimpleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = Math.max(0f, Math.min(5f, rating));
        setText(String.format(Locale.US, "★ %.1f", this.rating));
    }
}
