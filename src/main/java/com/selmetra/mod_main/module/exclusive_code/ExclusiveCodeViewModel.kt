/*
 * Fetches the item list through the repository, using a signed request built from an empty
 * parameter map. A successful result is published through listResult for the activity to observe.
 */
package com.selmetra.mod_main.module.exclusive_code

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.norsanor.commonmodule.utils.ParamTokenUtil
import com.selmetra.mod_main.bean.FunctionBean
import com.selmetra.mod_main.http.mine.MineRepository
import com.lanrotro.basicmodule.base.mvvm.BaseViewModel
import kotlinx.coroutines.launch

class ExclusiveCodeViewModel : BaseViewModel() {
    private val repository by lazy { MineRepository.getInstance() }
    /**
     * The map is reused across calls and cleared at the start of each one, so signToken never sees
     * keys left from a previous request.
     */
    private val map = hashMapOf<String, Any>()

    val listResult = MutableLiveData<List<FunctionBean>>()

    fun getExclusiveCodeList() {
        // The coroutine runs in viewModelScope, so the request is cancelled when the view model is
        // cleared.
        viewModelScope.launch {
            map.clear()
            try {
                val params = ParamTokenUtil.signToken(map)
                val result = repository.getExclusiveList(params)
                // A non-success result leaves listResult holding its previous value.
                if (result.isSuccess()) {
                    listResult.value = result.data!!
                }
            } catch (e: Exception) {
                // Request failures are ignored
            }
        }
    }
}
