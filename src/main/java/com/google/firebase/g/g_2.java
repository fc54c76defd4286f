package com.google.firebase.g;

/** Publishes the user agent: the versions of the libraries in use. */
public interface g_2 {
  String a();
}
