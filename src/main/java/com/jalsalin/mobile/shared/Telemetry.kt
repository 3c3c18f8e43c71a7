/*
 * Sends fire-and-forget telemetry events as HTTP GETs whose query string carries event-specific
 * values plus a shared set of device, session, consent and config fields. The instance registers
 * itself with the ConfigResolver on construction, and onConfigChanged refreshes the publication
 * ID, account code and experiment flags that later events use. Until a config arrives, these
 * default to "0" and empty strings. Each record method builds its parameter map, then
 * requestMethod turns it into a URL and sends it, logging instead of throwing on failure.
 */
package com.jalsalin.mobile.shared

import com.jalsalin.mobile.shared.config.ConfigListener
import com.jalsalin.mobile.shared.config.ConfigResolver
import com.jalsalin.mobile.shared.config.models.FuseConfig
import com.jalsalin.mobile.shared.data.HttpClient
import com.jalsalin.mobile.shared.logger.FuseLogger
import com.jalsalin.mobile.shared.user.UserConsentSupplier

import kotlinx.datetime.Clock

class Telemetry(
    private val httpClient: HttpClient,
    private val deviceInfo: DeviceInfo,
    configResolver: ConfigResolver,
    private val userConsentSupplier: UserConsentSupplier,
    private val startTimeMs: Long = Clock.System.now().toEpochMilliseconds()
) : ConfigListener {
    /**
     * Random 20-digit hex ID created once per instance and sent as sid with every event.
     */
    private val sessionId = genHexString()
    private var pubId   : String = "0"
    private var accountCode: String = ""
    private var experiments: String = ""

    init {
        configResolver.addListener(this)
    }

    suspend fun recordFuseLoad() {
        val loadTime = Clock.System.now().toEpochMilliseconds()
        val actionName = FUSE_LOAD_EVENT_NAME

        // On map +, the right-hand map wins on duplicate keys, so event-specific values override
        // defaults.
        val params = defaultParams() + mapOf(
            "ttm" to loadTime.toString(),
            "tlt" to (loadTime - startTimeMs).toString(),
        )

        requestMethod(actionName, params)
    }


    suspend fun recordImpressionLeak(displayTimeMs: Long, loadedTimeMs: Long, code: String, instanceId: String) {
        // Reports only when the zone finished loading after it was displayed. For example, display
        // 1000 and loaded 1350 send a delta of 350, while equal or earlier load times send
        // nothing.
        if (loadedTimeMs > displayTimeMs) {
            val actionName = FUSE_ZONE_NOT_LOADED;
            val params = defaultParams() + mapOf(
                "zone_code" to code,
                "zone_instance_id" to instanceId,
                "viewport_request_delta_millis" to (loadedTimeMs.minus(displayTimeMs)).toString()
            )

            requestMethod(actionName, params)
        }
    }

    private fun defaultParams(): Map<String, String> = mapOf(
        "fid" to deviceInfo.tagId,
        "pubid" to pubId,
        "res" to "${deviceInfo.screenWidth}x${deviceInfo.screenHeight}",
        "mp" to "${deviceInfo.platform} ${deviceInfo.platformVersion}",
        "sid" to sessionId,
        "etm" to "0",
        "account" to accountCode,
        "tenant" to deviceInfo.tenantCode,
        "cmpj" to getCmpJurisdiction(),
        "gamversion" to deviceInfo.gamVersion,
        "prebidversion" to deviceInfo.prebidVersion,
        "sdkversion" to deviceInfo.fuseSdkVersion,
        "experiments" to experiments,
        "ppt" to getPublisherPrivacyTreatment(),
    )

    /**
     * CCPA is checked first, so a user flagged for both jurisdictions reports ccpa.
     */
    private fun getCmpJurisdiction(): String {
        if (userConsentSupplier.isCCPA) {
            return "ccpa"
        }
        if (userConsentSupplier.isGDPR) {
            return "gdpr"
        }

        return "none"
    }

    /**
     * The value is inverted: 0 when personalized ads are allowed, 1 when they are not.
     */
    private fun getPublisherPrivacyTreatment(): String = when (userConsentSupplier.allowPersonalizedAds) {
        true -> "0"
        false -> "1"
    }

    /**
     * The default tenant uses the bare host, and any other tenant becomes a subdomain, e.g. tenant
     * abc gives abc. before the host. The event name is added as e first, so a record key e would
     * replace it.
     */
    private fun makeUrl(
        eventType: String,
        record: Map<String, String>
    ): String = "https://" +
            "${if (deviceInfo.tenantCode == TENANT_JALSALIN) "" else "${deviceInfo.tenantCode}."}" +
            "$TELEMETRY_CDN_URL/telemetry/fuseapp?" +
            "${makeQueryString((mapOf("e" to eventType) + record))}"

    /**
     * Keys and values are URL-encoded by the HTTP client, written as key=value, and joined with &.
     */
    private fun makeQueryString(params: Map<String, String>): String {
        val cdnQueryStr = params
            .filter { (_, v) ->
                v != null
            }
            .map { (k, v) ->
                "${httpClient.encodeURLQueryComponent(k)}=" +
                        "${httpClient.encodeURLQueryComponent(v ?: "")}"
            }.joinToString("&") { it }

        return cdnQueryStr.ifEmpty { "" }
    }

    private suspend fun requestMethod(methodName: String, payload: Map<String, String>) {
        // Any exception from building the URL or sending the request is caught and logged, so
        // callers never see a failure.
        try {
            val url = makeUrl(methodName, payload)
            val dbgPayload: String = payload?.map { (key, value) -> "$key=$value" }?.joinToString(",") ?: ""
            FuseLogger.debug("|Telemetry|$methodName|$dbgPayload")
            httpClient.get(url)
        } catch (e: Exception) {
            FuseLogger.error("|Telemetry|$methodName|Exception [$e]")
        }
    }

    private companion object {
        const val FUSE_LOAD_EVENT_NAME = "fuseapp-load"
        const val FUSE_ZONE_NOT_LOADED = "fuseapp-zone-not-loaded"
        const val TELEMETRY_CDN_URL = "cdn.fuseplatform.net"
        const val TENANT_JALSALIN = "jalsalin"
    }

    override fun onConfigChanged(config: FuseConfig) {
        this.pubId = config.publicationId.toString()
        this.accountCode = config.accountCode ?: ""

        // Builds a JSON-like object of quoted strings; e.g. keys a and b give
        // {"a":"true","b":"false"}, and no experiments give {}.
        val experimentFlagsBody = config.experiments.joinToString(","){ experiment -> "\"${experiment.key}\":\"${experiment.shouldApply()}\"" }
        this.experiments = "{$experimentFlagsBody}"
    }
}
