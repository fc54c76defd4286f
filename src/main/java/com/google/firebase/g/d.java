package com.google.firebase.g;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** Process-wide registry of library versions, for libraries that are not components. */
public class d {

  private static final d a = new d();

  private final Set<e_2> b = new HashSet<>();

  public static d b() {
    return a;
  }

  /** Registers the version of a library. */
  public synchronized void a(String name, String version) {
    b.add(new e_2(name, version));
  }

  /** The versions registered so far. */
  public synchronized Set<e_2> a() {
    return Collections.unmodifiableSet(new HashSet<>(b));
  }
}
