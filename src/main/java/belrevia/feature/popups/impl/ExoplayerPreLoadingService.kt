/*
 * Downloads a video into the injected media3 SimpleCache on the IntentService worker thread.
 * onHandleIntent sets the context, injects the cache and passes the "videoUrl" extra to
 * preCacheVideo. preCacheVideo then builds a DataSpec and a default data source for writeToCache,
 * which caches them through a CacheDataSource. Errors are caught and printed.
 */
package belrevia.feature.popups.impl

import android.app.IntentService
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.CacheWriter
import androidx.media3.datasource.cache.SimpleCache
import belrevia.feature.popups.impl.di.PopupsFeatureComponentHolder
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class ExoplayerPreLoadingService : IntentService(ExoplayerPreLoadingService::class.java.simpleName) {

    companion object {
        private val TAG = ExoplayerPreLoadingService::class.java.simpleName
    }

    @Inject
    lateinit var simpleCache: SimpleCache
    /**
     * This is assigned in onHandleIntent before preCacheVideo uses it to create the data source.
     */
    private lateinit var context: Context
    private var disposable: Disposable? = null
    private var lastVideoUrl: String? = null

    private fun writeToCache(
        dataSpec: DataSpec,
        dataSource: DataSource,
        progressListener: CacheWriter.ProgressListener?
    ) {
        val cache = simpleCache
        try {
            val cacheDataSource = CacheDataSource(cache, dataSource)
            // cache() blocks until the range is stored, reading through a 128 KiB (131072-byte)
            // buffer.
            val cacheWriter = CacheWriter(cacheDataSource, dataSpec, ByteArray(128 * 1024), progressListener)
            cacheWriter.cache()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @UnstableApi
    private fun preCacheVideo(videoUrl: String?) {
        Log.e(TAG, "preCacheVideo $videoUrl")
        // A null or empty URL returns here without calling stopSelf.
        if (videoUrl.isNullOrEmpty()) return

        val videoUri = Uri.parse(videoUrl)
        val dataSpec = DataSpec(videoUri)
        // The logged percent is bytesCached*100/requestLength, so 5 MB of 20 MB logs 25.0.
        val progressListener = CacheWriter.ProgressListener { requestLength, bytesCached, newBytesCached ->
            Log.e(TAG, "CacheUtil.Progress " + bytesCached * 100.0 / requestLength + " (bytes " + bytesCached + ")")
        }

        val dataSourceFactory = DefaultDataSource.Factory(context)
        val dataSource: DataSource = dataSourceFactory.createDataSource()

        try {
            writeToCache(dataSpec, dataSource, progressListener)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // stopSelf runs whether caching succeeded or failed.
            stopSelf()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable?.dispose()
    }

    @OptIn(UnstableApi::class)
    override fun onHandleIntent(intent: Intent?) {
        context = applicationContext
        // Injection must come before preCacheVideo, which reads simpleCache.
        PopupsFeatureComponentHolder.instance.getComponent().inject(this)
        intent?.let {
            lastVideoUrl = it.extras?.getString("videoUrl")
            preCacheVideo(lastVideoUrl)
        }
    }

}
