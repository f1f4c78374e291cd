/*
 * Provides an image file path for a URL and key, reusing a cached file when one is fresh. Files in
 * the cache subfolder are named key_timestamp. Each call deletes files that are stale or have no
 * readable timestamp, and reuses a match that is under a day old. Otherwise it loads the URL
 * through Coil, crops it square with rounded corners at a three-column cell size, and writes a
 * PNG.
 */
package belrevia.core.utils.presentation.common

import android.content.Context
import android.graphics.Bitmap
import androidx.core.graphics.drawable.toBitmap
import coil.Coil
import coil.request.CachePolicy
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import belrevia.core.utils.R
import belrevia.core.utils.coil.RoundedCropTransformation
import java.io.File
import java.io.FileOutputStream

// Cached images older than this are deleted
private const val DAY_MILLIS = 86_400_000L

/**
 * Suspends while Coil loads. Returns the canonical file path, or null when the load fails.
 */
suspend fun Context.getBitmapImage(folder: String, url: String, key: String): String? {
    val currentTime = System.currentTimeMillis()

    var requireUpdate = true
    var fullPath: String? = null

    val dir = File(cacheDir, "/$folder/")

    val width = resources.configuration.screenWidthDp * 0.88f
    val margin = getDimensionInDp(R.dimen.a) * 2
    val gap = getDimensionInDp(R.dimen.a) * 2
    val totalGap = margin + gap

    // With screenWidthDp 400 and a 8dp dimension, width is 352 and totalGap is 32, so elWidthDp is
    // (352 - 32) / 3 ≈ 106.7.
    val elWidthDp = (width - totalGap) / 3

    if (dir.exists()) {
        dir.listFiles()?.forEach { file ->
            val time = try {
                // The timestamp is the last underscore-separated part of the name; names where
                // it does not parse count as 0 and are deleted.
                file.nameWithoutExtension.substringAfterLast("_").toLong()
            } catch (e: java.lang.Exception) {
                0L
            }

            // A timestamp of 0 is deleted whatever its age.
            if (time == 0L || currentTime - time > DAY_MILLIS) {
                file.delete()
            }
        }

        // A name whose part before the last underscore equals key matches; the first match is used.
        val targetFile = dir.listFiles()?.firstOrNull { it.isFile && it.nameWithoutExtension.substringBeforeLast("_") == key }
        if (targetFile != null) {
            val fileCreated = try {
                targetFile.nameWithoutExtension.substringAfterLast("_").toLong()
            } catch (e: java.lang.Exception) {
                0L
            }

            // Repeats the age test on the match. Only a file within a day is reused, and an older
            // one is deleted so the download runs.
            if (currentTime - fileCreated <= DAY_MILLIS) {
                requireUpdate = false
                fullPath = targetFile.canonicalPath
            } else {
                targetFile.delete()
            }
        }
    }

    if (requireUpdate) {
        // Coil's memory and disk caches are off, so the files here are the only cache. Width and
        // height are both elWidthDp converted to pixels.
        val request = ImageRequest.Builder(this)
            .data(url)
            .transformations(
                RoundedCropTransformation(
                    applicationContext,
                    12f,
                    contextDpToPx(elWidthDp).toInt(),
                    contextDpToPx(elWidthDp).toInt()
                )
            )
            .memoryCachePolicy(CachePolicy.DISABLED)
            .diskCachePolicy(CachePolicy.DISABLED)
            .build()

        val loader = Coil.imageLoader(this)
        when (val result = loader.execute(request)) {
            is ErrorResult -> {
                // On error fullPath stays null, so the call returns null.
                result.throwable.printStackTrace()
            }

            is SuccessResult -> {
                val bitmap = result.drawable.toBitmap()
                dir.mkdir()
                // currentTime in the name is what later calls parse for the age check and sweep.
                val file = File(dir, key + "_${currentTime}.png")
                file.createNewFile()
                FileOutputStream(file).use { os ->
                    bitmap.compress(Bitmap.CompressFormat.PNG, 80, os)
                }
                fullPath = file.canonicalPath
            }
        }
    }

    return fullPath
}
