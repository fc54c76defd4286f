/*
 * Supplies the "cash" and "price" data binding attributes. Each formats an int with the default
 * locale's grouping separators, appends a fixed currency suffix and sets the result on a TextView.
 */
package com.ixlevex.ui.more.refund;

import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import java.text.NumberFormat;

public final class RefundBindingAdapters {

   @BindingAdapter({"cash"})
   public static final void setCash(TextView textView, int cash) {
      // For example, 12345 becomes "12,345" in an English locale, followed by the suffix.
      String formatted = NumberFormat.getNumberInstance().format(Integer.valueOf(cash));
      StringBuilder builder = new StringBuilder();
      builder.append(formatted);
      builder.append(" 캐시");
      textView.setText(builder.toString());
   }

   @BindingAdapter({"price"})
   public static final void setPrice(TextView textView, int price) {
      String formatted = NumberFormat.getNumberInstance().format(Integer.valueOf(price));
      StringBuilder builder = new StringBuilder();
      builder.append(formatted);
      builder.append(" 원");
      textView.setText(builder.toString());
   }
}
