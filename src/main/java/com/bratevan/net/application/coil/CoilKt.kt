/*
 * Installs a process-wide Coil image loader built for the application, with a memory cache of 33
 * percent of available app memory and a disk cache of 250 × 1024 × 1024 = 262,144,000 bytes under
 * the app cache directory.
 */
@file:JvmName("CoilKt")

package com.bratevan.net.application.coil

import android.content.Context
import coil.Coil
import coil.ImageLoader
import coil.disk.DiskCache
import coil.memory.MemoryCache
import com.bratevan.net.BrateVanApplication

private fun createImageLoader(context: Context) = ImageLoader.Builder(context)
    .memoryCache(
        MemoryCache.Builder(context)
            .maxSizePercent(0.33)
            .build()
    )
    .diskCache(
        DiskCache.Builder()
            .directory(context.cacheDir.resolve("coil_image_cache"))
            .maxSizeBytes(250L * 1024 * 1024)
            .build()
    )
    .build()

/**
 * Coil.setImageLoader replaces Coil's singleton loader, so later image requests use this
 * configuration.
 */
fun BrateVanApplication.setupCoil() {
    Coil.setImageLoader(createImageLoader(this))
}
