/*
 * Turns a DailyLog into the JSON upload body. An outer object with the SDK type and version wraps
 * a "d" object. That object holds a fresh request id, the SDK id, the advertising id when tracking
 * isn't limited, and a dataList with one entry per ad unit. Each entry carries the date, the ad
 * unit id and its actionId/value pairs.
 */
package com.kakao.adfit.common.log

import android.content.Context
import com.kakao.adfit.common.util.AdvertisingInfoProvider
import com.kakao.adfit.common.util.SdkIdProvider
import org.json.JSONArray
import org.json.JSONObject
import java.util.UUID

internal class LogPayloadBuilder(val context: Context) {

    fun buildPayload(dailyLog: DailyLog): String {
        // An empty string is the no-data signal, which LogSender.send treats as blank and does not
        // send.
        if (dailyLog.actionsByAdUnit.size == 0) return ""
        val data = JSONObject()
        // A new random id is drawn on every call, so building the same log twice yields different
        // request ids.
        data.put(reqIdKey, UUID.randomUUID().toString())
        data.put(sdkIdKey, SdkIdProvider.getSdkId(context))
        val advertisingInfo = AdvertisingInfoProvider.getInfo(context)
        // The adid key is left out entirely when the user limits ad tracking.
        if (!advertisingInfo.isLimitAdTrackingEnabled) {
            data.put(adIdKey, advertisingInfo.adId)
        }
        val dataList = JSONArray()
        for ((adUnitId, actions) in dailyLog.actionsByAdUnit) {
            val dataItem = JSONObject().put(dateKey, dailyLog.date)
                .put(adUnitIdKey, adUnitId)
            val actionList = JSONArray()
            // Values keep whatever type the log holds, so counts read back from the file go out as
            // strings.
            for ((actionId, value) in actions) {
                actionList.put(JSONObject().put(actionIdKey, actionId).put(valueKey, value))
            }
            dataItem.put(actionListKey, actionList)
            dataList.put(dataItem)
        }
        data.put(dataListKey, dataList)
        return JSONObject().put(sdkTypeKey, "android")
            .put(sdkVersionKey, "3.0.12")
            .put(dataWrapperKey, data)
            .toString()
    }

    companion object {
        const val sdkTypeKey = "sdk_type"
        const val sdkVersionKey = "sdk_version"
        const val dataWrapperKey = "d"
        const val dateKey = "date"
        const val reqIdKey = "reqid"
        const val sdkIdKey = "sdkid"
        const val adIdKey = "adid"
        const val dataListKey = "dataList"
        const val adUnitIdKey = "adUnitId"
        const val actionListKey = "actionList"
        const val actionIdKey = "actionId"
        const val valueKey = "value"
    }
}
