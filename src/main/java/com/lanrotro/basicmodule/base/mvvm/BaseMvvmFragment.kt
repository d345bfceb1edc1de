/*
 * Gives fragments a view binding supplied by the subclass and a ViewModel resolved by reflection
 * from the second type argument. It then routes the ViewModel's loading and message LiveData to
 * the base fragment's loading and toast calls. setupPresenterOrViewModel must run before
 * initResponseListener, because the latter reads the lateinit viewModel.
 */
package com.lanrotro.basicmodule.base.mvvm

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.lanrotro.basicmodule.base.BaseFragment
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

@Suppress("UNCHECKED_CAST")
abstract class BaseMvvmFragment<T : ViewBinding, M : BaseViewModel> : BaseFragment() {

    private lateinit var _binding: T

    // 包装一个非空的ViewModel的属性
    lateinit var viewModel: M

    protected val mBinding get() = _binding

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        //绑定布局文件
        _binding = getViewBinding(inflater, container)
        return mBinding.root
    }

    override fun setupPresenterOrViewModel() {
        Log.e("life_cycler", "setupPresenterOrViewModel")
        //获得泛型参数的实际类型
        val genericSuperclass = javaClass.genericSuperclass
        if (genericSuperclass is ParameterizedType) {
            // Reads only the direct superclass's type arguments, so it works when the concrete
            // fragment extends this class with concrete types. A subclass of a subclass reads its
            // own parent's arguments instead, which can throw here or pick the wrong class.
            val viewModelClass = genericSuperclass.actualTypeArguments[1] as Class<*>
            createViewModel(viewModelClass)
        } else {
            throw IllegalArgumentException("Generic error")
        }
    }

    /**
     * 创建ViewModel
     */
    private fun createViewModel(cls: Type?) {
        // ViewModelProvider scoped to this fragment returns the same instance for as long as the
        // fragment's store lives, and falls back to BaseViewModel when the type is not a Class.
        viewModel = ViewModelProvider(this).get((cls as? Class<BaseViewModel>) ?: BaseViewModel::class.java) as M
    }

    override fun initResponseListener() {
        viewModel.showLoading.observe(this, Observer {
            when (it) {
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
    protected abstract fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): T
}
