package com.obraren.tool.base.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/**
 * Activity whose content is a view binding: the binding is inflated and set as content, then
 * initView() wires the views and initData() loads what they show.
 */
abstract class AbstractActivity<VB : ViewBinding> : AppCompatActivity() {

    /**
     * Reading it before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var binding: VB

    abstract fun getViewBinding(inflater: LayoutInflater): VB

    abstract fun initData()

    abstract fun initView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = getViewBinding(layoutInflater)
        setContentView(binding.root)
        // The binding must be set before either hook. initView runs before initData, so loaded
        // data lands in views that are already wired.
        initView()
        initData()
    }
}
