/*
 * A dialog lets the user pick one message from either of two lists and submits it through
 * CreateTalkViewModel. Each message button's tag holds the chosen list index, or -1 when nothing
 * is chosen. A pick in one list resets the other button, so at most one tag is ever non-negative.
 * onRegister sends the text of the tagged button to createTalk. The fragment then reacts to the
 * view model's toastMessage and createdEvent, and on creation it dismisses itself and notifies
 * m_listener.
 */
package com.ixlevex.talk

import android.app.AlertDialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import com.ixlevex.AppConfig
import com.ixlevex.binding.DialogButtonsBinding as FragmentCreateTalkBinding
import com.ixlevex.web.R
import org.koin.androidx.viewmodel.ext.android.getViewModel

class CreateTalkFragment : DialogFragment() {

    interface OnCreateTalkListener {
        fun onCreateTalk()
    }

    private lateinit var dataBinding: FragmentCreateTalkBinding
    var m_listener: OnCreateTalkListener? = null

    /**
     * Resolved through Koin on first access, which is setCancelModel in initDataBinding, and
     * reused for the rest of the fragment's life.
     */
    private val vModel by lazy {
        getViewModel<CreateTalkViewModel>()
    }

    fun onClose() = dismiss()

    fun onFemaleMessage() {
        // Choosing entry idx from AppConfig.EmojiList puts its text and index on btFemaleMessage
        // and returns btMaleMessage to its prompt and -1, keeping a single active choice.
        val adapter = ArrayAdapter(context!!, android.R.layout.simple_spinner_dropdown_item, AppConfig.EmojiList)
        AlertDialog.Builder(context)
                .setTitle(R.string.create_talk_female_prompt)
                .setAdapter(adapter) { _, idx ->
                    dataBinding.btFemaleMessage.text = adapter.getItem(idx)
                    dataBinding.btFemaleMessage.tag = idx
                    dataBinding.btMaleMessage.text = getString(R.string.create_talk_male_prompt)
                    dataBinding.btMaleMessage.tag = -1
                }
                .create()
                .show()
    }

    fun onMaleMessage() {
        // Mirrors onFemaleMessage with AppConfig.TagList, resetting the female button instead.
        val adapter = ArrayAdapter(context!!, android.R.layout.simple_spinner_dropdown_item, AppConfig.TagList)
        AlertDialog.Builder(context)
                .setTitle(R.string.create_talk_male_prompt)
                .setAdapter(adapter) { _, idx ->
                    dataBinding.btMaleMessage.text = adapter.getItem(idx)
                    dataBinding.btMaleMessage.tag = idx
                    dataBinding.btFemaleMessage.text = getString(R.string.create_talk_female_prompt)
                    dataBinding.btFemaleMessage.tag = -1
                }
                .create()
                .show()
    }

    fun onRegister() {
        // Both tags at -1 means nothing was picked, so a toast asks for a choice and no request is
        // sent.
        if (dataBinding.btMaleMessage.tag == -1 && dataBinding.btFemaleMessage.tag == -1) {
            Toast.makeText(context, R.string.msg_select_talk_message, Toast.LENGTH_SHORT).show()
            return
        }
        // With male tag 2 and female tag -1, the male button is chosen and its displayed text is
        // sent.
        val btn = if (dataBinding.btMaleMessage.tag as Int >= 0) dataBinding.btMaleMessage else dataBinding.btFemaleMessage
        val message = btn.text.toString()
        vModel.createTalk(message)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Window features must be requested before the dialog receives its content view, which
        // happens after onCreateView returns.
        dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dataBinding = DataBindingUtil.inflate<FragmentCreateTalkBinding>(inflater, R.layout.fragment_create_talk, container, false)
        // The binding must exist before initDataBinding sets its tags and before the observers are
        // added.
        initDataBinding()
        initViewModel()
        return dataBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        val myDialog = dialog ?: return
        // Done in onStart, once the dialog window exists: full width, height wrapped to content,
        // and a transparent background so only the layout's own drawing shows.
        val lp = dialog!!.window!!.attributes
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        myDialog.window!!.attributes = lp
        myDialog.window!!.setBackgroundDrawable(ColorDrawable(0))
    }

    fun initDataBinding() {
        dataBinding.setConfirmModel(this)
        // Lets the layout's bound LiveData values update for as long as the view lives.
        dataBinding.lifecycleOwner = viewLifecycleOwner
        dataBinding.setCancelModel(vModel)
        // -1 marks a button without a selected message
        dataBinding.btMaleMessage.tag = -1
        dataBinding.btFemaleMessage.tag = -1
    }

    fun initViewModel() {
        // Observers tied to viewLifecycleOwner stop when the view is destroyed, so no toast is
        // shown for a detached view.
        vModel.toastMessage.observe(viewLifecycleOwner, Observer<String> {
            Toast.makeText(context!!, it, Toast.LENGTH_SHORT).show()
        })
        vModel.createdEvent.observe(viewLifecycleOwner, Observer<Any> {
            dismiss()
            m_listener?.onCreateTalk()
        })
    }

    companion object {
        /**
         * The listener is kept in a field; a null listener means creation closes the dialog
         * without any callback.
         */
        fun newInstance(listener: OnCreateTalkListener?): CreateTalkFragment {
            val fragment = CreateTalkFragment()
            fragment.m_listener = listener
            return fragment
        }
    }
}
