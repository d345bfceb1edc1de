/*
 * Mirrors the MVVM fragment base for activities. It makes the status bar transparent with light
 * styling, sets the subclass's binding root as content, resolves the ViewModel from the second
 * type argument by reflection, and forwards its loading and message LiveData to the base
 * activity's loading and toast calls.
 */
package com.lanrotro.basicmodule.base.mvvm

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.lanrotro.basicmodule.base.BaseActivity
import com.lanrotro.basicmodule.utils.statusbar.StatusNavigationBar
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

@Suppress("UNCHECKED_CAST")
abstract class BaseViewMvvmActivity<T : ViewBinding, VM : BaseViewModel> : BaseActivity() {

    private lateinit var _binding: T

    val mBinding: T get() = _binding

    lateinit var viewModel: VM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusNavigationBar.setStatusBarTransparency(window)
        StatusNavigationBar.change2LightStatusBar(window)
    }

    override fun setViewBinding() {
        // The binding must be assigned before mBinding is read, because the lateinit field throws
        // until then.
        _binding = getViewBinding()
        setContentView(mBinding.root)
    }

    override fun setupPresenterOrViewModel() {
        //获得泛型参数的实际类型
        val genericSuperclass = javaClass.genericSuperclass
        if (genericSuperclass is ParameterizedType) {
            // Index 1 is VM. The concrete activity must extend this class directly with concrete
            // types; otherwise this throws or the cast fails.
            val viewModelClass = genericSuperclass.actualTypeArguments[1] as Class<*>
            createViewModel(viewModelClass)
        } else {
            throw IllegalArgumentException("Generic error")
        }
    }

    /**
     * 创建ViewModel
     */
    private fun createViewModel(cls: Type?){
        viewModel = ViewModelProvider(this).get((cls as? Class<BaseViewModel>) ?: BaseViewModel::class.java) as VM
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Reads the lateinit viewModel, so setupPresenterOrViewModel must have run first; observing
     * with the activity as owner stops delivery once it is destroyed.
     */
    override fun initResponseListener() {
        viewModel.showLoading.observe(this, Observer {
           when(it) {
               true -> {
                   //加载样式开始
                   showLoading()
               }
               false -> {
                   //加载样式结束
                    hideLoading()
               }
           }
        })
        viewModel.showMsg.observe(this, Observer { showToast(it) })

    }

    /**
     * 绑定 layout
     */
    protected abstract fun getViewBinding(): T
}
