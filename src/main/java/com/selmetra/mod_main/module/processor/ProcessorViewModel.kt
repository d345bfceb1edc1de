/*
 * Fetches one of three processor lists and publishes it through listResult. Each method clears the
 * shared parameter map, signs it with ParamTokenUtil and calls its own repository endpoint in
 * viewModelScope. On success it assigns the returned data to listResult. Failed results and
 * exceptions are swallowed, so observers only see successful lists.
 */
package com.selmetra.mod_main.module.processor

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.norsanor.commonmodule.utils.ParamTokenUtil
import com.selmetra.mod_main.bean.FunctionBean
import com.selmetra.mod_main.http.mine.MineRepository
import com.lanrotro.basicmodule.base.mvvm.BaseViewModel
import kotlinx.coroutines.launch

class ProcessorViewModel : BaseViewModel() {
    private val repository by lazy { MineRepository.getInstance() }
    /**
     * Reused by all three requests and cleared before each signing, so no earlier parameters end
     * up in the signed token.
     */
    private val map = hashMapOf<String , Any>()
    /**
     * Shared by the three loaders, so observers keep the list from whichever request finishes
     * last.
     */
    val listResult = MutableLiveData<List<FunctionBean>>()
    fun getXiaoLongList() {
        viewModelScope.launch {
            map.clear()
            try {
                val signed = ParamTokenUtil.signToken(map)
                val result = repository.getCpuXiaoLongList(signed)
                when (result.isSuccess()) {
                    // If data is null despite success, the !! throws and the catch below absorbs
                    // it, leaving listResult unchanged.
                    true -> listResult.value = result.data!!
                    false -> {

                    }
                }
            } catch (e: Exception) {

            }
        }
    }

    fun getQiLinList() {
        viewModelScope.launch {
            map.clear()
            try {
                val signed = ParamTokenUtil.signToken(map)
                val result = repository.getCpuQiLinList(signed)
                when (result.isSuccess()) {
                    true -> listResult.value = result.data!!
                    false -> {

                    }
                }
            } catch (e: Exception) {

            }
        }
    }

    fun getLianFaKeList() {
        viewModelScope.launch {
            map.clear()
            try {
                val signed = ParamTokenUtil.signToken(map)
                val result = repository.getCpuLianFaKeList(signed)
                when (result.isSuccess()) {
                    true -> listResult.value = result.data!!
                    false -> {

                    }
                }
            } catch (e: Exception) {

            }
        }
    }
}
