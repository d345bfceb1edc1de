/*
 * Fetches the game version from the repository singleton on the view-model coroutine scope and
 * publishes the data of a successful result to a LiveData that observers read through its getter.
 * Failed or unsuccessful requests leave that LiveData unchanged.
 */
package com.selmetra.mod_main.module.gfx

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.norsanor.commonmodule.utils.ParamTokenUtil
import com.selmetra.mod_main.bean.GameVersionBean
import com.selmetra.mod_main.http.mine.MineRepository
import com.lanrotro.basicmodule.base.mvvm.BaseViewModel
import kotlinx.coroutines.launch

class GfxViewModel : BaseViewModel() {
    private val repository: MineRepository by lazy { MineRepository.getInstance() }
    private val map = HashMap<String, Any>()

    private val gameVersionResult = MutableLiveData<GameVersionBean>()
    fun getGameVersionResult() = gameVersionResult


    fun getGameVersion() {
        viewModelScope.launch { //这里使用协成进行异步操作
            // The shared map is emptied before signing so each request starts without leftover
            // parameters.
            map.clear()
            try {
                val result = repository.getGameVersion(ParamTokenUtil.signToken(map))
                if (result.isSuccess()) {
                    gameVersionResult.value = result.data!!
                }
            } catch (_: Exception) {
                // 请求失败时忽略
            }
        }
    }



}
