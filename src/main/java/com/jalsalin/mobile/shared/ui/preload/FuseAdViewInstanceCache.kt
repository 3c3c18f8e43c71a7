package com.jalsalin.mobile.shared.ui.preload

import com.jalsalin.mobile.shared.ui.banner.FuseAdViewInstance
import com.jalsalin.mobile.shared.ui.platform.GamRequestParams
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

/**
 * Default cache implementation.
 * Holds up to [maxCacheSize] [FuseAdViewInstance]s; instances older than [expiryDuration] are purged.
 *
 * @param maxCacheSize maximum number of instances that are cached.
 * @param expiryDuration defines how long an instance lifespan will be.
 * @param clock the clock used to measure time.
 */
public class FuseAdViewInstanceCache<V>(
    private val maxCacheSize: Int = MAX_CACHE_SIZE,
    private val expiryDuration: Duration = EXPIRY_DURATION,
    private val clock: Clock = Clock.System,
) {
    public constructor(
        maxCacheSize: Int? = null,
        expiryDuration: Duration? = null,
    ) : this(
        maxCacheSize = maxCacheSize ?: MAX_CACHE_SIZE,
        expiryDuration = expiryDuration ?: EXPIRY_DURATION,
    )

    public companion object {
        private const val MAX_CACHE_SIZE: Int = 20
        private val EXPIRY_DURATION: Duration = 1.toDuration(DurationUnit.HOURS)
    }

    private val cache: MutableList<CacheItem<V>> = mutableListOf()

    public fun findInstance(
        screenId: String?,
        params: GamRequestParams,
    ): FuseAdViewInstance<V>? {
        return cache.firstOrNull {
            it.screenId == screenId &&
                it.instance.requestParams == params
        }?.apply {
            cache.remove(this)
        }?.takeIf {
            !it.expired(clock, expiryDuration) && !it.instance.didFailToLoad()
        }?.instance
    }

    /**
     * Saves the [instance] that results from [instanceBuilder] if it hasn't been set. It doesn't
     * update an already saved instance if an equal one has already been saved.
     *
     * @return whether an instance was saved.
     */
    public fun saveInstance(
        screenId: String?,
        instanceBuilder: () -> FuseAdViewInstance<V>,
    ): Boolean {
        if (cache.size >= maxCacheSize) {
            return false
        } else {
            val instance = instanceBuilder()
            if (cache.any { it.instance == instance }) {
                return false
            }
            cache += CacheItem(clock.now(), screenId, instance)
            return true
        }
    }

    /** Purges expired items from the cache. It will not purge non-expired items regardless of size. */
    internal fun purgeExpired() {
        while (cache.isNotEmpty() && cache.first().expired(clock, expiryDuration)) {
            cache.removeFirst()
        }
    }

    private data class CacheItem<V>(
        val timestamp: Instant,
        val screenId: String?,
        val instance: FuseAdViewInstance<V>,
    ) {
        fun expired(
            clock: Clock,
            duration: Duration,
        ) = clock.now() - timestamp > duration
    }
}
