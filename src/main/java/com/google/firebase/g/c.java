package com.google.firebase.g;

import com.google.firebase.components.Dependency;

import java.util.Iterator;
import java.util.Set;

/** Implementation of {@link g_2} */
public class c implements g_2 {

  private final String a;
  private final d b_4;

  /**
   * Constructs the version info.
   *
   * @param libraries the libraries provided by the component container.
   * @param registry the {@link d} registry.
   */
  c(Set<e_2> libraries, d registry) {
    this.a = a(libraries);
    this.b_4 = registry;
  }

  /**
   * Joins entries as "a()/b()" with one space between them and none trailing, so an empty set
   * gives "". For example, two entries give "x/1 y/2".
   */
  private static String a(Set<e_2> libraries) {
    StringBuilder out = new StringBuilder();
    for (Iterator<e_2> iterator = libraries.iterator(); iterator.hasNext(); ) {
      e_2 library = iterator.next();
      // 'library/version'
      out.append(library.a()).append('/').append(library.b());
      if (iterator.hasNext()) {
        out.append(' ');
      }
    }
    return out.toString();
  }

  /**
   * Component for the {@link g_2}.
   */
  public static com.google.firebase.components.Component<g_2> b() {
    com.google.firebase.components.Component.Builder builder = com.google.firebase.components.Component.builder(g_2.class);
    builder.add(Dependency.setOf(e_2.class));
    builder.factory(b.a());
    return builder.build();
  }

  @Override
  public String a() {
    // Append the libraries of the registry, if any.
    if (b_4.a().isEmpty()) {
      // Returning early avoids adding a trailing space after the fixed string.
      return a;
    }
    return a + " " + a(b_4.a());
  }
}
