/*
 * Singleton ComponentFactory whose create builds a c from the container's set of e_2 instances and
 * from d.b().
 */
package com.google.firebase.g;

final class b implements com.google.firebase.components.ComponentFactory {
  private static final b a = new b();

  private b() {}

  public static com.google.firebase.components.ComponentFactory a() {
    return a;
  }

  @Override
  public Object create(com.google.firebase.components.ComponentContainer container) {
    return new c(container.setOf(e_2.class), d.b());
  }
}
