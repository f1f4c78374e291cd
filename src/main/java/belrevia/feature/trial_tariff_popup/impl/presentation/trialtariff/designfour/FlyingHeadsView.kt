/*
 * Custom View that animates one avatar per URL rising from below the bottom edge, growing and
 * drifting sideways, and respawning below once it leaves the top. setUrls loads each image through
 * Coil on a background coroutine scope and records a loaded flag per index, and a head stays
 * frozen until its image arrives. While the view is attached, a TimeAnimator calls advance and
 * then invalidate, and onDraw derives each head's radius and horizontal offset from its height in
 * the view. Detaching stops the animator and cancels pending loads, and the next attach retries
 * only the unloaded images.
 */
package belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designfour

import android.animation.TimeAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Log
import android.view.View
import coil.Coil
import coil.request.CachePolicy
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import java.util.Date
import kotlin.math.roundToInt
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

/**
 * Draws avatar images loaded from URLs drifting upward across the view.
 */
class FlyingHeadsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    /**
     * heads, urls, drawables and loadedFlags are parallel lists, so index i in each refers to the
     * same avatar.
     */
    private val heads: ArrayList<FlyingHead> = ArrayList()
    private val urls: ArrayList<String> = ArrayList()
    /**
     * The fixed seed makes every instance produce the same sequence of spawn sizes and speeds.
     */
    private val random: Random = Random(1337)
    private var animator: TimeAnimator? = null

    private var drawables: ArrayList<Drawable?> =
        ArrayList()

    private var creationTime: Long = java.util.Date().time
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * Null until setUrls runs; a false entry marks an image still to load, which advance freezes
     * and reloadMissing retries.
     */
    private var loadedFlags : MutableList<Boolean>? = null
    private var loadsCancelled: Boolean = false

    private fun reloadMissing() {
        // getOrNull returns null for indices without a flag, so only entries that are exactly
        // false start a new request.
        urls.forEachIndexed { index, url ->
            if (loadedFlags?.getOrNull(index) != false) return@forEachIndexed
            val request = ImageRequest.Builder(context).data(url)
                .memoryCachePolicy(CachePolicy.DISABLED).build()
            scope.launch {
                val result = Coil.imageLoader(context).execute(request)
                if (result is SuccessResult) {
                    drawables[index] = result.drawable
                    loadedFlags?.set(index, true)
                }
            }
        }
    }


    private var speed: Float = 100f
    /**
     * 200 dp in pixels (400 at density 2); resetHead multiplies it into fallSpeed.
     */
    private var sizeScale: Float = 200 * resources.displayMetrics.density

    private fun resetHead(head: FlyingHead, w: Int, h: Int) {
        // Spawns at the horizontal centre below the bottom edge, with velocity in [0.9, 1.75) and
        // y equal to h plus velocity*speed plus up to h/4; with sizeScale 400, velocity 1 and
        // wobble 0.3, fallSpeed is 120 px/s.
        head.velocity = 0.9f + random.nextFloat() * 0.85f
        head.x = 0.5f * w.toFloat()
        head.size = w * random.nextFloat()
        head.y = h.toFloat()
        head.y += head.velocity * speed
        head.y += h.toFloat() * random.nextFloat() / 4
        head.wobble = head.velocity * 0.2f + random.nextFloat() * 0.2f
        head.fallSpeed = sizeScale * head.wobble * head.velocity
    }

    fun setUrls(urls: List<String>) {
        this.urls.clear()
        this.urls.addAll(urls)
        loadedFlags = this.urls.map { false }.toMutableList()

        drawables = ArrayList()
        urls.forEach { _ ->
            drawables.add(null)
        }
        this.urls.forEachIndexed { index, url ->
            val head = FlyingHead()
            // width and height are 0 before layout, and onSizeChanged later rebuilds the heads
            // with the real size.
            resetHead(head, width, height)
            heads.add(head)
            val imageRequest = coil.request.ImageRequest.Builder(context).data(url)
                .let { builder ->
                    builder.memoryCachePolicy(CachePolicy.DISABLED)
                    builder
                }
                .build()
            // A failed load leaves its flag false, so the head stays frozen and is retried after a
            // reattach.
            scope.launch {
                when (val result = Coil.imageLoader(context).execute(imageRequest)) {
                    is ErrorResult -> {
                        result.throwable.printStackTrace()
                    }
                    is SuccessResult -> {
                        Log.e("FlyingHeadsView", "SuccessResult $url")
                        drawables[index] = result.drawable
                        loadedFlags?.set(index, true)
                    }
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (loadsCancelled) {
            loadsCancelled = false
            reloadMissing()
        }
        // Frames are ignored until the view is laid out; each later frame moves the heads by the
        // elapsed milliseconds and requests a redraw.
        animator = TimeAnimator().also {
            it.setTimeListener { animation: TimeAnimator?, totalDuration: Long, deltaTime: Long ->
                if (!isLaidOut) return@setTimeListener
                advance(deltaTime.toFloat())
                invalidate()
            }
        }
        animator?.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.cancel()
        animator?.setTimeListener(null)
        animator?.removeAllListeners()
        animator = null
        // cancelChildren stops in-flight loads but keeps the SupervisorJob active, so the same
        // scope can launch loads again on the next attach.
        scope.coroutineContext.cancelChildren()
        loadsCancelled = true
    }

    private fun advance(deltaMs: Float) {
        // Milliseconds become seconds so that fallSpeed is in px/s: a 16 ms frame at 120 px/s
        // raises a head by 1.92 px.
        val dt = deltaMs / 1000f
        val w = width
        val h = height

        for (i in 0 until heads.size) {
            val head = heads[i]
            if (loadedFlags?.get(i) == false) {
                continue
            }
            head.y -= dt * head.fallSpeed
            // A head respawns once it is velocity*speed px above the top, for example when y <
            // -100 at velocity 1.
            if (head.y + head.velocity * speed < 0) {
                resetHead(head, w, h)
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        if (urls.isEmpty()) return
        val h = height
        for (i in 0 until heads.size) {
            val head = heads[i]
            // loc grows from about 0 at the bottom to 1 at the top and uses the previous frame's
            // scaledSize: with h 1000, y 500, scaledSize 0 and velocity 1, loc is 0.5 and the
            // radius becomes 50.
            var loc = (head.y + head.scaledSize) / h.toFloat()
            loc = 1 - loc
            (head.velocity * speed * loc).also { head.scaledSize = it }
            // only loaded heads that are fully off screen are skipped
            if (loadedFlags?.get(i) == true &&
                (head.y + head.scaledSize < 0 || head.y - head.scaledSize > h)) continue
            val saveCount = canvas.save()
            // Sideways drift scales with loc: with w 1000, x 500, size 200 and loc 0.5, the centre
            // lands at 650.
            canvas.translate((head.x + (head.x - head.size) * loc), head.y)
            val r = head.scaledSize.roundToInt()
            // The bounds are centred on the translated origin, and a drawable that has not loaded
            // yet is null and draws nothing.
            drawables.get(heads.indexOf(head))?.setBounds(
                -r, -r, r, r
            )
            drawables.get(heads.indexOf(head))?.draw(canvas)
            canvas.restoreToCount(saveCount)
        }
    }

    override fun onFinishTemporaryDetach() {
        super.onFinishTemporaryDetach()

    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Creates one new head per URL for the new size, discarding the old positions.
        heads.clear()
        for (i in 0 until urls.size) {
            val head = FlyingHead()
            resetHead(head, w, h)
            heads.add(head)
        }

    }

    override fun onStartTemporaryDetach() {
        super.onStartTemporaryDetach()
    }

    companion object

    class FlyingHead {
        var wobble: Float = 0f
        var size: Float = 0f
        var y: Float = 0f
        var scaledSize: Float = 0f
        var velocity: Float = 0f
        var x: Float = 0f
        var fallSpeed: Float = 0f

    }
}
