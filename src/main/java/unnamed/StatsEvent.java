/*
 * Builds an analytics event record and serializes it to JSON. create sets the identifiers and
 * payload objects. fromAd derives them from an ad, putting ad fields into event_info and merged
 * custom parameters into event_ext. Each event captures its creation time and a debug block when
 * constructed, and toJson adds app info at serialization time. Errors while filling any JSON
 * object are swallowed, leaving whatever keys were set before the failure.
 */
package unnamed;

import java.util.Map;

import org.json.JSONObject;

public final class StatsEvent {

    private String eventId;
    private String eventType;
    private JSONObject eventInfo;
    private JSONObject eventExt;
    private JSONObject userInfo;
    /**
     * Milliseconds since the epoch, as text, taken when the object is created rather than when
     * toJson runs.
     */
    private String eventTime = System.currentTimeMillis() + "";
    private JSONObject debugInfo;

    private StatsEvent() {
        // Runs before create assigns the other fields, so the debug data does not depend on the
        // event's contents.
        this.debugInfo = buildDebugInfo();
    }

    public static StatsEvent fromAd(AdData ad) {
        // userInfo is null here, and JSONObject.put removes a key given a null value, so user_info
        // is absent from toJson for ad events.
        return create(ad.getEventId(), "", buildAdParams(ad), buildCustomParams(ad), null);
    }

    private static JSONObject buildCustomParams(AdData ad) {
        Map<String, Object> adExtra = ad.getCustomParams();
        Map<String, Object> extraCustomParams = ExtraParams.getParams();
        JSONObject result = new JSONObject();
        // Each source has its own try block, so a failure while copying one still lets the other
        // be added.
        try {
            if (adExtra != null && adExtra.size() > 0) {
                for (Map.Entry<String, Object> entry : adExtra.entrySet()) {
                    result.put(entry.getKey(), entry.getValue());
                }
            }
        } catch (Throwable ignore) {}
        // Global extra parameters are added after the ad's own, so on a duplicate key the global
        // value wins.
        try {
            if (extraCustomParams != null && extraCustomParams.size() > 0) {
                for (Map.Entry<String, Object> entry : extraCustomParams.entrySet()) {
                    result.put(entry.getKey(), entry.getValue());
                }
            }
        } catch (Throwable ignore) {}
        return result;
    }

    private static JSONObject buildAdParams(AdData ad) {
        JSONObject params = new JSONObject();
        try {
            params.put("statisticssdk_ad_id", ad.getAdId());
            params.put("ad_placement_id", ad.getPlacementId());
            params.put("ad_operate", ad.getOperate() == null ? "" : ad.getOperate());
            params.put("ad_type", ad.getAdType());
            params.put("ad_resource_type", ad.getResourceType());
            params.put("", ad.getAdDetail() == null ? "" : ad.getAdDetail());
            // Three-valued: 1, 0, or an empty string when the flag is null.
            params.put("if_price", ad.getPriceFlag() == null ? "" : (ad.getPriceFlag() ? 1 : 0));
            params.put("ad_price", ad.getPrice());
            params.put("ad_union_type", ad.getUnionType() == null ? "" : ad.getUnionType());
            params.put("ad_third_sdk_version", ad.getThirdSdkVersion());
            params.put("statisticssdk_first_channel", ad.getFirstChannel() == null ? "" : ad.getFirstChannel());
            params.put("statisticssdk_second_channel", ad.getSecondChannel());
        } catch (Exception ignore) {
        }
        Logger.log("UROIStatsSdk", "", params);
        return params;
    }

    private JSONObject buildDebugInfo() {
        JSONObject debugInfo = new JSONObject();
        try {
            debugInfo.put("is_debug", DebugConfig.isDebug() ? 1 : 0);
            debugInfo.put("", DeviceInfo.info);
            debugInfo.put("", com.bytedance.applog.AppLog.getDid());
        } catch (Throwable ignore) {}
        return debugInfo;
    }

    public static StatsEvent create(String eventId,
                                    String eventType,
                                    JSONObject eventInfo,
                                    JSONObject eventExt,
                                    JSONObject userInfo) {
        StatsEvent event = new StatsEvent();
        event.eventId = eventId;
        event.eventType = eventType;
        event.eventInfo = eventInfo;
        event.eventExt = eventExt;
        event.userInfo = userInfo;
        return event;
    }


    /**
     * Null fields are dropped from the output, because put with a null value removes the key.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("event_id_cp", eventId);
            json.put("event_type", eventType);
            json.put("event_info", eventInfo);
            json.put("event_ext", eventExt);
            json.put("user_info", userInfo);
            json.put("event_time", eventTime);
            json.put("debug_info", debugInfo);
            // App info is fetched at serialization time rather than stored in the event.
            json.put("app_info", AppInfo.getInfo());
        } catch (Throwable ignore) {
        }
        return json;
    }
}
