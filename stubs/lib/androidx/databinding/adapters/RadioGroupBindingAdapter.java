// Stand-in for the androidx data-binding adapters: the setters the binding classes call.
package androidx.databinding.adapters;

import android.widget.RadioGroup;

import androidx.databinding.InverseBindingListener;

public class RadioGroupBindingAdapter {
    public static void setCheckedButton(RadioGroup view, int id) {
        if (view.getCheckedRadioButtonId() != id) view.check(id);
    }

    public static void setListeners(RadioGroup view, RadioGroup.OnCheckedChangeListener listener,
                                    InverseBindingListener attrChange) {
        if (attrChange == null) {
            view.setOnCheckedChangeListener(listener);
            return;
        }
        view.setOnCheckedChangeListener((group, checkedId) -> {
            if (listener != null) listener.onCheckedChanged(group, checkedId);
            attrChange.onChange();
        });
    }
}
