/*
 * Runs a suspend request in viewModelScope and splits the outcome into success data or a
 * ResponseThrowable. It also exposes loading and message LiveData that the base screens observe.
 */
package com.lanrotro.basicmodule.base.mvvm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanrotro.basicmodule.http.IBaseResponse
import com.lanrotro.basicmodule.http.error.ERROR
import com.lanrotro.basicmodule.http.error.ResponseThrowable
import com.lanrotro.log.KLog
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.io.IOException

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
        // Set synchronously before launching, so this must be called on the main thread.
        if (isShowDialog) showLoading.value = true
        viewModelScope.launch {
            try {
                // A ret other than 200 and any failure of the call itself are routed to error.
                val response = block()
                if (!response.isSuccess()) throw ResponseThrowable(response.code(), response.msg())
                success(response.data())
            } catch (e: ResponseThrowable) {
                error(e)
            } catch (e: Exception) {
                // Cancellation is rethrown, so a cleared ViewModel stops the coroutine instead of
                // reporting an error.
                if (e is CancellationException) throw e
                // IO failures become NETWORD_ERROR, and every other exception becomes UNKNOWN.
                error(ResponseThrowable(if (e is IOException) ERROR.NETWORD_ERROR else ERROR.UNKNOWN, e))
            } finally {
                // Runs after success, error or cancellation inside the block, so loading is
                // cleared whenever it was shown and complete fires.
                if (isShowDialog) showLoading.value = false
                complete()
            }
        }
    }

}
