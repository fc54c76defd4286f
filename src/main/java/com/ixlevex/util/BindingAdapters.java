/*
 * Data-binding adapters that map layout attributes onto image and text views: a drawable looked up
 * by name for a flag, Glide loads for profile pictures and plain URLs, a capped unread badge,
 * relative-time text and locale-formatted numbers. Image loads go through GlideHelper, so each
 * request is tied to the view's context.
 */
package com.ixlevex.util;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.ixlevex.web.R;

import java.text.NumberFormat;
import java.util.Date;

public final class BindingAdapters {
  @BindingAdapter({"flag"})
  public static final void setCountryFlag(ImageView imageView,
      String countryCode) {
    // getIdentifier returns 0 when no drawable has that name, so the country code must match a
    // drawable resource name exactly.
    int identifier = imageView.getContext()
        .getResources()
        .getIdentifier(countryCode, "drawable", imageView.getContext().getPackageName());
    imageView.setImageResource(identifier);
  }

  @BindingAdapter(requireAll = false,
      value = {"profileImageUrl", "sex"})
  public static final void loadProfileImage(ImageView view, String url,
      Integer sex) {

    // A null sex or any value other than 0 picks avatar_f and only 0 picks avatar_m; that avatar
    // is shown directly when there is no URL and as the placeholder while a URL loads.
    if (url == null || url.length() == 0) {
      GlideHelper.getRequestManager(view.getContext())
          .loadResourceId(sex == null || sex.intValue() != 0 ? R.drawable.avatar_f : R.drawable.avatar_m)
          .into(view);
      return;
    }

    GlideHelper.getRequestManager(view.getContext())
        .load(url)
        .placeholder(sex == null || sex.intValue() != 0 ? R.drawable.avatar_f : R.drawable.avatar_m)
        .into(view);
  }

  @BindingAdapter({"unreadCount"})
  public static final void setUnreadCount(TextView textView, int count) {
    if (count == 0) {
      textView.setVisibility(View.GONE);
    } else {
      // Counts from 100 up collapse to a fixed label: 7 shows "7", while 150 shows "99+".
      String str = count < 100 ? String.valueOf(count) : "99+";
      textView.setText(str);
      textView.setVisibility(View.VISIBLE);
    }
  }

  @BindingAdapter({"diffTimeTextWithTimeStamp"})
  public static final void setDiffTimeTextWithTimeStamp(TextView textView, long time) {
    Context context = textView.getContext();
    textView.setText(RelativeTimeKt.formatRelativeTime(context, new Date(time)));
  }

  @BindingAdapter({"diffTimeText"})
  public static final void setDiffTimeText(TextView textView, String time) {
    Context context = textView.getContext();
    textView.setText(RelativeTimeKt.formatRelativeTime(context, time));
  }

  @BindingAdapter({"imageFromUrl"})
  public static final void loadImageFromUrl(ImageView imageView, String imageUrl) {
    if (imageUrl.length() == 0) {
      imageView.setVisibility(View.GONE);
      return;
    }
    imageView.setVisibility(View.VISIBLE);
    GlideHelper.getRequestManager(imageView.getContext())
        .load(imageUrl)
        .into(imageView);
  }

  @BindingAdapter({"value"})
  public static final void setFormattedValue(TextView textView, int value) {
    // Uses the default locale's grouping, so 12345 shows as 12,345 in an English locale.
    textView.setText(NumberFormat.getNumberInstance().format(value));
  }
}
