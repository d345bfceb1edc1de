package com.lanrotro.basicmodule.base.mvvm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanrotro.basicmodule.http.IBaseResponse
import com.lanrotro.basicmodule.http.error.ResponseThrowable
import com.lanrotro.log.KLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Shared base for screens. The views observe showLoading and showMsg.
 */
open class BaseViewModel : ViewModel() {

    val TAG: String = this.javaClass.simpleName

    val showLoading = MutableLiveData<Boolean>()
    val showMsg = MutableLiveData<String>()

    fun <T> launchOnlyResult(
        block: suspend CoroutineScope.() -> IBaseResponse<T>,
        success: (T) -> Unit,
        error: (ResponseThrowable) -> Unit = {
            showMsg.postValue(it.errMsg)
            KLog.d("OK",it.errMsg)
        },
        complete: () -> Unit = {},
        isShowDialog: Boolean = true
    ) {
        // Uses setValue, so this must be called on the main thread.
        if (isShowDialog) showLoading.value = true
        viewModelScope.launch {
            try {
                // Only ResponseThrowable is routed to error. Any other exception skips error but
                // still runs finally.
                val response = block()
                success(response.data())
            } catch (e: ResponseThrowable) {
                error(e)
            } finally {
                // Runs on viewModelScope's main dispatcher, so setValue is allowed. Loading is
                // hidden even after a failure.
                if (isShowDialog) showLoading.value = false
                complete()
            }
        }
    }

}
