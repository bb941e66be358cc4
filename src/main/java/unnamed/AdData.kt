package unnamed

/**
 * An ad event as StatsEvent.fromAd reads it.
 */
class AdData(
    val eventId: String? = null,
    val adId: String? = null,
    val placementId: String? = null,
    val operate: String? = null,
    val adType: Int = 0,
    val resourceType: String? = null,
    val adDetail: String? = null,
    val priceFlag: Boolean? = null,
    val price: Double = 0.0,
    val unionType: String? = null,
    val thirdSdkVersion: String? = null,
    val firstChannel: String? = null,
    val secondChannel: String? = null,
    val customParams: Map<String, Any>? = null
)
