package com.google.firebase.g;

/** A library name ({@link #a()}) and its version ({@link #b()}). */
public final class e_2 {

  private final String a;
  private final String b;

  public e_2(String name, String version) {
    this.a = name;
    this.b = version;
  }

  public String a() {
    return a;
  }

  public String b() {
    return b;
  }
}
