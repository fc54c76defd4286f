package com.ixlevex.util;

public final class GeoDistance {
  public static final double sphericalDistance(float latitude1, float longitude1, float latitude2,
      float longitude2) {
    //무효값 배제
    if ((latitude1 == 0 && longitude1 == 0) || (latitude2 == 0 && longitude2 == 0)) {
      // -1 marks an unusable result; callers must check for it before treating the value as a
      // distance.
      return -1;
    }

    // Degrees are divided by this constant to get radians.
    final float RAD = (float) (180 / Math.PI);
    float toRadians1 = longitude1 / RAD;
    float toRadians2 = latitude2 / RAD;
    float toRadians3 = longitude2 / RAD;
    double toRadians4 = (double) (latitude1 / RAD);
    // Spherical law of cosines; the result is in the units of the radius 6366000.
    return (double) 6366000 * Math.acos(Math.min(1.0, Math.cos(toRadians4) * Math.cos((double) toRadians1) * Math
        .cos((double) toRadians2) * Math.cos((double) toRadians3) + Math
        .cos(toRadians4) * Math.sin((double) toRadians1) * Math.cos((double) toRadians2) * Math
        .sin((double) toRadians3) + Math.sin(toRadians4) * Math.sin((double) toRadians2)));
  }
}
