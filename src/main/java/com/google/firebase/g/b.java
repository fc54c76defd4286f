package com.google.firebase.g;

final class b implements com.google.firebase.components.g_2 {
  /**
   * Single shared factory; a() always returns this same instance.
   */
  private static final b a = new b();

  private b() {}

  public static com.google.firebase.components.g_2 a() {
    return a;
  }

  @Override
  public Object a(com.google.firebase.components.e_2 container) {
    return new c(container.d(e_2.class), d.b());
  }
}
