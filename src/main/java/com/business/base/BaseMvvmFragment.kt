/*
 * A base fragment that creates its ViewBinding and runs initView in onCreateView, and runs
 * initData on the first onResume of each view lifetime. onVisible and onInVisible are called on
 * resume and pause and when the hidden state changes. onDestroyView clears the binding and resets
 * the first-show flag.
 */
package com.business.base

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import com.business.widget.CommonLayout
import androidx.viewbinding.ViewBinding

abstract class BaseMvvmFragment<T : ViewBinding> : Fragment() {
    /**
     * Null before onCreateView and after onDestroyView.
     */
    var binding: T? = null
    val handler = Handler(Looper.getMainLooper())
    var isFirstShow = true
    abstract fun inflateBinding(): T

    /**
     * 初始化View
     * @see onCreateView
     */
    abstract fun initView()

    /**
     * 初始化数据
     * @see onResume
     */
    abstract fun initData()
    /**
     * If initView assigns this, it is returned as the fragment's root instead of binding.root.
     */
    var commonLayout: CommonLayout? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = inflateBinding()
        try {
            initView()
        } catch (e: Exception) {
            Log.e(javaClass.simpleName, "initView failed", e)
        }
       
        return commonLayout ?: binding?.root
    }


    override fun onResume() {
        super.onResume()
        // isFirstShow is reset in onDestroyView, so a recreated view runs initData again.
        if (isFirstShow) {
            isFirstShow = false
            try {
                initData()
            } catch (e: Exception) {
                Log.e(javaClass.simpleName, "initData failed", e)
            }
        }
        // Called on every resume, after initData on the first one.
        onVisible()
    }

    override fun onPause() {
        super.onPause()
        onInVisible()


    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // A hidden fragment can still be resumed, so visibility is also reported here.
        if (hidden) onInVisible() else onVisible()
    }

    abstract fun onVisible()
    abstract fun onInVisible()

    /**
     * 隐藏软键盘
     */
    fun hideKeyboard() {
        val im =
            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (requireActivity().currentFocus != null) {
            im.hideSoftInputFromWindow(requireActivity().currentFocus!!.windowToken, 0)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        this.isFirstShow = true
    }
}
