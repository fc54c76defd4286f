/*
 * Supplies the fixed unit sizes used by the relative-time formatter through a single shared
 * instance. The private constructor keeps other code from creating more instances.
 */
package com.ixlevex.util;

/**
 * 时间常量
 */
final class TimeConstants {
   private static int secondsPerMinute = 60;
   private static int minutesPerHour = 60;
   private static int hoursPerDay = 24;
   /**
    * A month is taken to be exactly 30 days, so month and year counts are approximate.
    */
   private static int daysPerMonth = 30;
   private static int monthsPerYear = 12;
   public static final TimeConstants INSTANCE = new TimeConstants();

   public final int getDaysPerMonth() {
      return daysPerMonth;
   }

   public final int getHoursPerDay() {
      return hoursPerDay;
   }

   public final int getMinutesPerHour() {
      return minutesPerHour;
   }

   public final int getMonthsPerYear() {
      return monthsPerYear;
   }

   public final int getSecondsPerMinute() {
      return secondsPerMinute;
   }

   private TimeConstants() {
   }

   static {
      // These reassign the same values as the field initializers. The getters read the fields when
      // called, so INSTANCE being created first does not change what they return.
      secondsPerMinute = 60;
      minutesPerHour = 60;
      hoursPerDay = 24;
      daysPerMonth = 30;
      monthsPerYear = 12;
   }
}
