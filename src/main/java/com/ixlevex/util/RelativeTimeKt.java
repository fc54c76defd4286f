/*
 * Turns a timestamp into a short relative-time string, such as a count followed by a localized
 * "minutes ago" resource. The string overload parses "yyyy-MM-dd HH:mm:ss" text and hands the Date
 * to the Date overload, which picks the largest whole unit using the TimeConstants unit sizes.
 */
package com.ixlevex.util;

import android.content.Context;

import com.ixlevex.web.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 相对时间工具类
 */
public final class RelativeTimeKt {
   public static final String formatRelativeTime(Context context, String dateTime) {
      // The pattern is parsed in the device's default time zone. Text that fails to parse is
      // returned unchanged.
      SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
      String result;
      try {
         Date tempDate = dateFormat.parse(dateTime);
         result = formatRelativeTime(context, tempDate);
      } catch (ParseException e) {
         result = dateTime;
      }

      return result;
   }

   public static final String formatRelativeTime(Context context, Date tempDate) {
      long currentTime = System.currentTimeMillis();
      // Elapsed whole seconds, rounded toward zero. A future time gives a negative count and falls
      // into the "just now" case.
      long totalSeconds = (currentTime - tempDate.getTime()) / (long)1000;
      String result;
      StringBuilder builder;
      String count;
      // Each level divides down and stops at the first unit below its limit. For example, 7,500
      // seconds gives 125 minutes and then 2 hours, so the result is "2" followed by the hours_ago
      // string.
      if (totalSeconds < (long) TimeConstants.INSTANCE.getSecondsPerMinute()) {
         String justNow = context.getString(R.string.just_now);
         result = justNow;
      } else {
         long totalMinutes = totalSeconds / (long)TimeConstants.INSTANCE.getSecondsPerMinute();
         if (totalMinutes < (long) TimeConstants.INSTANCE.getMinutesPerHour()) {
            builder = new StringBuilder();
            count = String.valueOf(totalMinutes);
            result = builder.append(count).append(context.getString(R.string.minutes_ago)).toString();
         } else {
            long totalHours = totalMinutes / (long)TimeConstants.INSTANCE.getMinutesPerHour();
            if (totalHours < (long) TimeConstants.INSTANCE.getHoursPerDay()) {
               builder = new StringBuilder();
               count = String.valueOf(totalHours);
               result = builder.append(count).append(context.getString(R.string.hours_ago)).toString();
            } else {
               long totalDays = totalHours / (long)TimeConstants.INSTANCE.getHoursPerDay();
               if (totalDays < (long) TimeConstants.INSTANCE.getDaysPerMonth()) {
                  builder = new StringBuilder();
                  count = String.valueOf(totalDays);
                  result = builder.append(count).append(context.getString(R.string.days_ago)).toString();
               } else {
                  // Months count as 30 days. For example, 400 days gives 13 months, which reaches
                  // the limit of 12, so the result becomes 1 followed by years_ago.
                  long totalMonths = totalDays / (long)TimeConstants.INSTANCE.getDaysPerMonth();
                  if (totalMonths < (long) TimeConstants.INSTANCE.getMonthsPerYear()) {
                     builder = new StringBuilder();
                     count = String.valueOf(totalMonths);
                     result = builder.append(count).append(context.getString(R.string.months_ago)).toString();
                  } else {
                     builder = new StringBuilder();
                     count = String.valueOf(totalMonths / (long) TimeConstants.INSTANCE.getMonthsPerYear());
                     result = builder.append(count).append(context.getString(R.string.years_ago)).toString();
                  }
               }
            }
         }
      }

      return result;
   }
}
