/*
 * Appends values to the list held by a MutableLiveData, starting with an empty list when none is
 * held.
 */
package com.ixlevex.util;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

/**
 * 各种扩展函数类
 */
public final class MutableLiveDataExtKt {
   public static final <T> void addAll(MutableLiveData<ArrayList<T>> liveData, List<? extends T> values) {
      ArrayList<T> arrayList = liveData.getValue();
      if (arrayList == null) {
         arrayList = new ArrayList<>();
      }

      arrayList.addAll(values);
      // Setting the same, mutated list again is what notifies observers. setValue must be called
      // on the main thread.
      liveData.setValue(arrayList);
   }
}
