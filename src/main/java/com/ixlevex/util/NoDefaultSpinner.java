/*
 * Spinner that starts with no item selected and shows its prompt text in place of a selection.
 * setAdapter wraps the given adapter in a dynamic proxy, then uses reflection on AdapterView's
 * position setters to set both the next and the current selection to INVALID_POSITION. The proxy's
 * handler answers getView calls for a negative position with a prompt view and forwards every
 * other call to the wrapped adapter.
 */
package com.ixlevex.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class NoDefaultSpinner extends AppCompatSpinner {

  public NoDefaultSpinner(Context context) {
    super(context);
  }

  public NoDefaultSpinner(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public NoDefaultSpinner(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  protected SpinnerAdapter wrapAdapter(SpinnerAdapter adapter) {
    // The proxy implements only SpinnerAdapter, so getAdapter returns it rather than the caller's
    // adapter, and casting that to a concrete adapter class fails.
    SpinnerAdapter ret = (SpinnerAdapter) Proxy.newProxyInstance(adapter.getClass().getClassLoader(),
        new Class[] {SpinnerAdapter.class},
        new PromptAdapterHandler(adapter));
    return ret;
  }

  @Override public void setAdapter(SpinnerAdapter adapter) {
    super.setAdapter(wrapAdapter(adapter));

    try {
      // Both setters are not public on AdapterView; if either cannot be found or invoked, the
      // failure is rethrown unchecked from setAdapter.
      Method setNextSelectedPositionInt =
          AdapterView.class.getDeclaredMethod("setNextSelectedPositionInt", int.class);
      setNextSelectedPositionInt.setAccessible(true);
      setNextSelectedPositionInt.invoke(this, AdapterView.INVALID_POSITION);

      Method setSelectedPositionInt =
          AdapterView.class.getDeclaredMethod("setSelectedPositionInt", int.class);
      setSelectedPositionInt.setAccessible(true);
      setSelectedPositionInt.invoke(this, AdapterView.INVALID_POSITION);
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /*
   * This class intercepts the `SpinnerAdapter.getView()` method in order to return a prompt `View` when
   * the `position` parameter is negative.
   */
  protected class PromptAdapterHandler implements InvocationHandler {
    protected SpinnerAdapter adapter;

    protected Method getViewMethod;

    protected PromptAdapterHandler(SpinnerAdapter adapter) {
      this.adapter = adapter;
      try {
        // Kept so invoke can recognise getView by Method equality; a lookup failure is rethrown
        // unchecked.
        this.getViewMethod =
            SpinnerAdapter.class.getMethod("getView", int.class, View.class, ViewGroup.class);
      } catch (Exception e) {
        throw new RuntimeException(e);
      }
    }

    protected View getViewOrPrompt(int position, View convertView, ViewGroup parent)
        throws IllegalAccessException {
      View view;
      if (position < 0) {
        LayoutInflater inflater = (LayoutInflater) NoDefaultSpinner.this.getContext()
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated from the platform's simple_spinner_item, whose root is a TextView, which the
        // cast below relies on.
        view = inflater.inflate(android.R.layout.simple_spinner_item, parent, false);
        ((TextView) view).setText(NoDefaultSpinner.this.getPrompt());
      } else {
        view = this.adapter.getView(position, convertView, parent);
      }
      return view;
    }

    @Override public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
      try {
        return method.equals(this.getViewMethod)
            && ((Integer) (args[0])) < 0
                ? getViewOrPrompt((Integer) args[0], (View) args[1], (ViewGroup) args[2])
                : method.invoke(this.adapter, args);
      } catch (InvocationTargetException e) {
        // Unwraps exceptions thrown by the adapter itself so callers see the original exception,
        // not the reflection wrapper.
        throw e.getTargetException();
      } catch (Exception e) {
        throw new RuntimeException(e);
      }
    }
  }
}
