/*
 * Exposes the date and message text views of a log entry layout together with a bindable LogInfo
 * variable for a subclass to bind.
 */
package com.ixlevex.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.model.LogInfo;

public abstract class LogInfoBinding extends ViewDataBinding {

    //날짜
    @NonNull
    public final TextView tvLogDate;
    //차용 내용
    @NonNull
    public final TextView tvLogMessage;

    /**
     * Bindable LogInfo entry; being protected leaves its writing to the subclass.
     */
    @Bindable
    protected LogInfo mLogInfo;

    protected LogInfoBinding(Object _bindingComponent,
                             View _root,
                             int _localFieldCount,
                             TextView tvLogDate,
                             TextView textView,
                             TextView tvLogMessage) {
        // _localFieldCount is the number of observable slots the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);

        this.tvLogDate = tvLogDate;
        this.tvLogMessage = tvLogMessage;
    }

}
