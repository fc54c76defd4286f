package com.ixlevex.util;

/**
 * Holds one int, readable through getValue; nothing in the class changes it.
 */
public final class IndexState {

   private int value;

   // Only the second argument is kept.
   public IndexState(final int id, final int value) {
      this.value = value;
   }

   public final int getValue() {
      return this.value;
   }

}
