/*
 * Computes the great-circle distance between two latitude/longitude pairs given in degrees, using
 * the spherical law of cosines; a point at exactly 0,0 counts as missing and yields -1.
 */
package com.ixlevex.util;

public final class GeoDistance {
  public static final double sphericalDistance(float latitude1, float longitude1, float latitude2,
      float longitude2) {
    //무효값 배제
    if ((latitude1 == 0 && longitude1 == 0) || (latitude2 == 0 && longitude2 == 0)) {
      return -1;
    }

    final float RAD = (float) (180 / Math.PI);
    float lon1Rad = longitude1 / RAD;
    float lat2Rad = latitude2 / RAD;
    float lon2Rad = longitude2 / RAD;
    double lat1Rad = latitude1 / RAD;
    // Math.min keeps rounding above 1 from making acos return NaN, so identical points give 0.
    return 6366000 * Math.acos(Math.min(1.0, Math.cos(lat1Rad) * Math.cos(lon1Rad) * Math
        .cos(lat2Rad) * Math.cos(lon2Rad) + Math
        .cos(lat1Rad) * Math.sin(lon1Rad) * Math.cos(lat2Rad) * Math
        .sin(lon2Rad) + Math.sin(lat1Rad) * Math.sin(lat2Rad)));
  }
}
