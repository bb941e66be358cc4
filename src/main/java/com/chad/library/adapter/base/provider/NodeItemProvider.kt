package com.chad.library.adapter.base.provider

import com.chad.library.adapter.base.BaseNodeAdapter
import unnamed.NodeEntity

abstract class NodeItemProvider : BaseItemProvider<NodeEntity>() {

    override fun getAdapter(): BaseNodeAdapter? {
        return super.getAdapter() as? BaseNodeAdapter
    }

}
