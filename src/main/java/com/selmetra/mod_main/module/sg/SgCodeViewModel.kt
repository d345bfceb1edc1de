/*
 * Loads one of two FunctionBean lists from MineRepository in viewModelScope and publishes it to
 * the single listResult LiveData, so observers receive whichever successful request finished last.
 * Both loaders share the map field, clearing it before signing it with ParamTokenUtil.
 */
package com.selmetra.mod_main.module.sg

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.norsanor.commonmodule.utils.ParamTokenUtil
import com.selmetra.mod_main.bean.FunctionBean
import com.selmetra.mod_main.http.mine.MineRepository
import com.lanrotro.basicmodule.base.mvvm.BaseViewModel

import kotlinx.coroutines.launch

class SgCodeViewModel : BaseViewModel() {

    private val repository: MineRepository by lazy { MineRepository.getInstance() }
    /**
     * Shared by both loaders; each call clears it first, so a request never carries entries left
     * from an earlier call.
     */
    private val map = hashMapOf<String,Any>()

    val listResult = MutableLiveData<List<FunctionBean>>()
    fun getSgCodeList(){
        viewModelScope.launch {
            map.clear()
            try {
                val result = repository.getSgCodeList(ParamTokenUtil.signToken(map))
                // On a non-success result listResult keeps its previous value; data is
                // force-unwrapped, so a success with null data throws and is swallowed by the
                // catch below.
                if (result.isSuccess()){
                    listResult.value = result.data!!
                }
            }catch (e :Exception){
                // request failures are ignored
            }
        }
    }
    fun getSgExampleList(){
        viewModelScope.launch {
            map.clear()
            try {
                val result = repository.getSgExampleList(ParamTokenUtil.signToken(map))
                if (result.isSuccess()){
                    listResult.value = result.data!!
                }
            }catch (e :Exception){
                // request failures are ignored
            }
        }
    }
}
