package com.quavafen.wallpaper.search

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.syteza.server.ctseligib.a.databinding.ActivityFakeSearchBinding
import com.blankj.utilcode.util.RomUtils
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.noober.background.drawable.DrawableCreator
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavafen.template.StringDecryptor
import com.quavafen.wallpaper.R
import com.quavafen.wallpaper.realpage.chosen.adapter.ChosenListAdapter
import com.quavafen.wallpaper.realpage.chosen.vm.ChosenViewModel
import com.quavafen.wallpaper.realpage.details.control.AdWorkerFactory
import com.quavafen.wallpaper.realpage.middlepage.adapter.PaperBaseAdapter
import com.quavafen.wallpaper.realpage.mine.LazyCommonViewPageFrgAdapter
import com.quavafen.wallpaper.realpage.search.SearchResultFragment
import com.quavafen.wallpaper.realpage.search.vm.SearchViewModel
import com.tools.base.utils.InputUtils
import com.tools.base.utils.TrackUtils
import com.xm.ark.adcore.ad.listener.SimpleAdListener
import com.xm.ark.ext.AdWorkerExt
import com.xm.ark.utils.PxUtils
import com.obraren.tool.base.activity.AbstractActivity
import com.obraren.tool.base.ext.hide
import com.obraren.tool.base.ext.onClick
import com.obraren.tool.base.ext.show
import com.obraren.tool.base.live.Live
import com.obraren.tool.core.bus.LiveDataBus
import com.obraren.tool.utils.KeyboardUtils
import com.obraren.tool.utils.StatusBarUtils
import com.obraren.tool.utils.ThreadUtil
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import kotlin.jvm.JvmField
import unnamed.LoginState

/**
 * description ：搜索页 Activity
 */
@Route(path = "/fake/searchActivity")
class FakeSearchActivity : AbstractActivity<ActivityFakeSearchBinding>(), TextView.OnEditorActionListener {
    /**
     * 搜索关键字
     */
    @Autowired(name = "keyword")
    @JvmField
    var keyword = ""
    private val paperAdapter = PaperBaseAdapter()
    private val searchViewModel = SearchViewModel()
    private var tagAdapter: TagAdapter<String>? = null
    private var mAdWorker: AdWorkerExt? = null
    private var lastSearchTime: Long = 0L
    private var fragments = ArrayList<Fragment>()
    private val mHandler = Handler(Looper.getMainLooper())
    private var hintIndex = 0
    private val chosenVM by lazy { ChosenViewModel() }

    private val hintRunnable = object : Runnable {
        override fun run() {
            // 设置搜索框提示语
            if (paperAdapter.data.isNotEmpty()) {
                if (hintIndex >= paperAdapter.data.size) {
                    hintIndex = 0
                }
                val hintItem = paperAdapter.data[hintIndex]
                val hint = hintItem.data
                binding.etSearch.hint = hint.toString()
                hintIndex++
            }
            mHandler.postDelayed(this, 5000L)
        }
    }

    override fun getViewBinding(inflater: LayoutInflater): ActivityFakeSearchBinding {
        return ActivityFakeSearchBinding.inflate(inflater)
    }

    override fun initData() {
        // 订阅关键字搜索事件
        LiveDataBus.register(
            StringDecryptor.decrypt(""),
            this
        ) { onKeywordEvent(it) }

        //热门搜索
        Live.observe(searchViewModel.getHotWords()) { paperList ->
            if (paperList.isEmpty()) {
                binding.layoutHot.visibility = View.GONE
            } else {
                binding.layoutHot.visibility = View.VISIBLE
                paperAdapter.setNewData(searchViewModel.toAdapterData(paperList))
                mHandler.post(hintRunnable)
            }
        }
        searchViewModel.loadHotWords()
        //搜索历史
        Live.observe(searchViewModel.getHistoryLiveData()) { tagList ->
            if (tagList.isEmpty()) {
                binding.layoutHistory.visibility = View.GONE
            } else {
                binding.layoutHistory.visibility = View.VISIBLE
            }
            tagAdapter?.notifyDataChanged()
        }
        searchViewModel.loadHistory()
        //搜索结果
        initViewPager()
        loadAd()
        if (!TextUtils.isEmpty(keyword)) {
            ThreadUtil.runInUIThreadDelayed({ performSearch(keyword) }, 50L)
        }
    }

    /**
     * 点击返回图标
     */
    @SensorsDataInstrumented
    private fun onBackIconClick(view: View) {
        onBackPressed()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * 搜索
     */
    fun performSearch(keyword: String) {
        if (isDestroyed || isFinishing) return
        if (System.currentTimeMillis() - lastSearchTime <= 1000L) return
        binding.layoutResult.visibility = View.VISIBLE
        lastSearchTime = System.currentTimeMillis()
        if (binding.layoutSearchPanel.visibility == View.VISIBLE) {
            selectTab(0)
        }
        val str: String = binding.etSearch.text.toString()
        //搜索框为空时填入关键字
        if (str.isEmpty()) {
            binding.etSearch.setText(keyword)
            binding.etSearch.setSelection(keyword.length)
            KeyboardUtils.hideSoftInput(this)
        }
        binding.layoutSearchPanel.visibility = View.GONE
        searchViewModel.addHistory(keyword)
        KeyboardUtils.hideSoftInput(this)
        LiveDataBus.post(
            StringDecryptor.decrypt("") + this.hashCode(),
            keyword
        )
    }

    /**
     * 显示落地页
     */
    fun showSuggestions() {
        //展示二级页 sug 面板
        binding.layoutSearchPanel.visibility = View.VISIBLE
        //发送展示落地页面板事件
        LiveDataBus.post(
            StringDecryptor.decrypt(""),
            ""
        )
        //隐藏二级页面
        binding.layoutResult.visibility = View.INVISIBLE
    }

    /**
     * 搜索框事件监听
     */
    override fun onEditorAction(view: TextView?, actionId: Int, keyEvent: KeyEvent?): Boolean {
        //软键盘的搜索按钮
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            val input = binding.etSearch.text.toString().trim { it <= ' ' }
            //输入为空时使用提示语搜索
            if (input.isEmpty()) {
                val hint = binding.etSearch.hint.toString().trim { it <= ' ' }
                val defaultHint =
                    resources.getString(R.string.search_bar_hint_text)
                if (defaultHint == hint) {
                    return false
                }
                performSearch(hint)
                return true
            }
            performSearch(input)
            return true
        }
        return false
    }

    /**
     * 点击返回按钮
     */
    @SensorsDataInstrumented
    private fun onBackButtonClick(view: View) {
        onBackPressed()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * 点击清空按钮
     */
    @SensorsDataInstrumented
    private fun onClearClick(view: View) {
        binding.etSearch.setText("")
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * 清空历史数据
     */
    @SensorsDataInstrumented
    private fun onClearHistoryClick(view: View) {
        TrackUtils.trackEvent(
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt("")
        )
        searchViewModel.getHistoryList().clear()
        searchViewModel.saveHistory()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onKeywordEvent(keyword: String) {
        performSearch(keyword)
    }

    private fun selectTab(index: Int) {
        if (index == 0) {
            var builder = DrawableCreator.Builder()
            builder
                .setSolidColor(Color.parseColor(StringDecryptor.decrypt("")))
                .setCornersRadius(0f, 0f, PxUtils.dip2px(24F).toFloat(), 0f)
            var drawable = builder.build()
            binding.tabFirst.background = drawable

            builder = DrawableCreator.Builder()
            builder
                .setSolidColor(Color.parseColor(StringDecryptor.decrypt("")))
                .setCornersRadius(0f, 0f, 0f, PxUtils.dip2px(24F).toFloat())
            drawable = builder.build()
            binding.tabSecond.background = drawable

            binding.tvTabFirst.setTextColor(Color.parseColor(StringDecryptor.decrypt("")))
            binding.tvTabSecond.setTextColor(Color.parseColor(StringDecryptor.decrypt("")))
            binding.indicatorFirst.show()
            binding.indicatorSecond.hide()
        } else {
            var builder = DrawableCreator.Builder()
            builder
                .setSolidColor(Color.parseColor(StringDecryptor.decrypt("")))
                .setCornersRadius(0f, 0f, PxUtils.dip2px(24F).toFloat(), 0f)
            var drawable = builder.build()
            binding.tabFirst.background = drawable

            builder = DrawableCreator.Builder()
            builder
                .setSolidColor(Color.parseColor(StringDecryptor.decrypt("")))
                .setCornersRadius(0f, 0f, 0f, PxUtils.dip2px(24F).toFloat())
            drawable = builder.build()
            binding.tabSecond.background = drawable

            binding.tvTabFirst.setTextColor(Color.parseColor(StringDecryptor.decrypt("")))
            binding.tvTabSecond.setTextColor(Color.parseColor(StringDecryptor.decrypt("")))
            binding.indicatorFirst.hide()
            binding.indicatorSecond.show()
        }
        binding.viewPager.setCurrentItem(index)
    }

    private fun loadAd() {
        if (!LoginState.isAdFree()) {
            mAdWorker =
                AdWorkerFactory.createAdWorkerExt(
                    this,
                    StringDecryptor.decrypt(""),
                    object : SimpleAdListener() {
                        override fun onAdLoaded() {
                            super.onAdLoaded()
                            mAdWorker?.show(this@FakeSearchActivity)
                        }
                    }
                )
            mAdWorker?.load()
        }
    }

    override fun onDestroy() {
        KeyboardUtils.hideSoftInput(this)
        mHandler.removeCallbacks(hintRunnable)
        mAdWorker?.destroy()
        super.onDestroy()
    }

    override fun finish() {
        super.finish()
        // Activity 关闭时的过渡动画
        overridePendingTransition(
            R.anim.activity_fade_enter,
            R.anim.activity_fade_exit
        )
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            InputUtils.hideOnTouchOutside(currentFocus, ev)
        }
        try {
            return super.dispatchTouchEvent(ev)
        } catch (e: java.lang.IllegalArgumentException) {
            e.printStackTrace()
        }

        return false
    }

    override fun initView() {
        TrackUtils.trackPageView(
            StringDecryptor.decrypt("")
        )

        ARouter.getInstance().inject(this)
        //沉浸式状态栏
        StatusBarUtils.setImmersive(this, false)

        binding.ivBack.setOnClickListener {
            onBackButtonClick(it)
        }
        binding.ivClear.setOnClickListener {
            onClearClick(it)
        }

        //搜索历史标签
        tagAdapter = object : TagAdapter<String>(searchViewModel.getHistoryList()) {
            override fun getView(parent: FlowLayout, i: Int, model: String?): View {
                val keywordView = LayoutInflater.from(this@FakeSearchActivity).inflate(
                    R.layout.item_search_tag,
                    binding.flowHistory, false
                )
                val tvTag = keywordView.findViewById<TextView>(R.id.tvTag)
                tvTag.text = model
                //vivo 机型标签最多多显示一个字
                tvTag.maxEms = if (RomUtils.isVivo()) 8 else 7
                tvTag.setSingleLine(true)
                tvTag.ellipsize = TextUtils.TruncateAt.END
                val ivClose = keywordView.findViewById<ImageView>(R.id.ivClose)
                ivClose.setOnClickListener {
                    searchViewModel.getHistoryList().removeAt(i)
                    searchViewModel.saveHistory()
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
                tvTag.setOnClickListener {
                    binding.etSearch.setText(searchViewModel.getHistoryList()[i])
                    binding.etSearch.setSelection(searchViewModel.getHistoryList()[i].length)
                    KeyboardUtils.hideSoftInput(this@FakeSearchActivity)
                    val keyword: String = searchViewModel.getHistoryList()[i]
                    performSearch(keyword)
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
                return keywordView
            }
        }
        binding.etSearch.setOnEditorActionListener(this)
        binding.flowHistory.adapter = tagAdapter
        binding.ivClearHistory.setOnClickListener {
            onClearHistoryClick(it)
        }
        // 流式布局
        val flexLayoutManager = FlexboxLayoutManager(this)
        flexLayoutManager.flexDirection = FlexDirection.ROW
        flexLayoutManager.flexWrap = FlexWrap.WRAP
        binding.rvHot.layoutManager = flexLayoutManager
        binding.rvHot.adapter = paperAdapter

        binding.tabFirst.onClick {
            selectTab(0)
        }

        binding.tabSecond.onClick {
            selectTab(1)
        }

        selectTab(0)
        initChosenRecycler()
        // 返回图标
        binding.ivBack
            .setOnClickListener {
                onBackIconClick(
                    it
                )
            }
    }

    private fun initChosenRecycler() {
        val adapter = ChosenListAdapter(this, StringDecryptor.decrypt(""))
        binding.rvChosen.layoutManager = LinearLayoutManager(this)
        binding.rvChosen.adapter = adapter
        chosenVM.collections.observe(this, { dataList ->
            adapter.setNewData(dataList)
            binding.layoutChosen.visibility = View.VISIBLE
        })
        chosenVM.getCollection()
    }

    /**
     * 初始化搜索结果页面
     */
    fun initViewPager() {
        fragments.clear()
        fragments.add(SearchResultFragment.newInstance(1))
        fragments.add(SearchResultFragment.newInstance(2))
        binding.viewPager.adapter = LazyCommonViewPageFrgAdapter(this, fragments)
        binding.viewPager.offscreenPageLimit = 2
        binding.viewPager.setCurrentItem(0)
        binding.viewPager.setUserInputEnabled(false)
    }
}
