package com.quavafen.wallpaper.search

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.quavafen.template.StringDecryptor

class `FakeSearchActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as FakeSearchActivity
        substitute.keyword = if (substitute.intent.extras == null) substitute.keyword
        else substitute.intent.extras!!.getString(
            StringDecryptor.decrypt(""),
            substitute.keyword
        )
    }
}
