package com.ixlevex.ui.video

import androidx.lifecycle.LiveData

/**
 * What the review layout's binding reads from its view model: whether a request is running.
 */
interface VideoViewModel {
    fun isLoading(): LiveData<Boolean>
}
