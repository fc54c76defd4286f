// Stand-in for the androidx data-binding runtime.
package androidx.databinding;

public interface InverseBindingListener {
    void onChange();
}
