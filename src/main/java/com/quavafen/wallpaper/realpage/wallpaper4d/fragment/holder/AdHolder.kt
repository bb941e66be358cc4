/*
 * Loads a banner ad for an ad entry of the 4D list. bind records the entry's scene, onAttached
 * creates one banner and loads it into the container, and release drops the worker and clears the
 * container so a later attach loads again.
 */
package com.quavafen.wallpaper.realpage.wallpaper4d.fragment.holder

import android.app.Activity
import com.quavafen.wallpaper.databinding.AdapterHolder4dMiddleAdBinding
import com.quavafen.wallpaper.realpage.details.control.AdWorkerFactory
import com.quavafen.wallpaper.realpage.middlepage.data.AdapterData
import com.xm.ark.adcore.ad.listener.SimpleAdListener
import com.xm.ark.adcore.core.AdWorker

/**
 * An ad entry of the 4D list: its data is the ad scene; the banner is loaded into the container
 * when the holder is attached.
 */
class AdHolder(private val binding: AdapterHolder4dMiddleAdBinding) : BasePaperHolder(binding.root) {
    private var scene: String? = null
    private var adWorker: AdWorker? = null

    override fun bind(item: AdapterData<*>) {
        // Data that is not a String leaves scene null, and onAttached then loads nothing.
        scene = item.data as? String
    }

    fun onAttached() {
        val adScene = scene ?: return
        if (adWorker != null) {
            return
        }
        val worker = AdWorkerFactory.createBannerAd(itemView.context, binding.flAdContainer, adScene,
            object : SimpleAdListener() {
                override fun onAdLoaded() {
                    // The ad is shown only for an Activity context and only while adWorker is
                    // still set. A release before loading finishes therefore stops it from
                    // showing.
                    val activity = itemView.context as? Activity ?: return
                    adWorker?.show(activity)
                }
            })
        adWorker = worker
        worker.load()
    }

    override fun release() {
        adWorker = null
        binding.flAdContainer.removeAllViews()
    }
}
