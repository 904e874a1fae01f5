/*
 * Draws a pulsing radar-style wave animation and places tappable device icons on it while a
 * Bluetooth scan runs. All state changes go through waveHandler. startWare and stopWare post start
 * and stop messages, and addDevice posts a placement message. While scanning, a Timer thread posts
 * an update message every 20 ms, which grows the rings, recycles them and triggers a redraw.
 * onMeasure must run before devices arrive, because it sets the radii and placement bounds that
 * the handler reads.
 */
package com.torravel.health.measure.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Message
import android.view.MotionEvent
import android.view.View
import com.torravel.health.measure.model.ble.ScanDevice
import com.torravel.health.other.ui.UIUtils
import org.jetbrains.anko.dip
import java.util.LinkedList
import java.util.Random
import java.util.Timer
import java.util.TimerTask

class BleWaveView(context: Context, internal var waveColor: Int) : View(context) {

    val STEP_WIDTH: Float by lazy {
        UIUtils.dpToPx(2f).toFloat()
    }
    val ANNULAR_WIDTH: Float by lazy {
        UIUtils.dpToPx(100f).toFloat()
    }
    /**
     * Ordered oldest first, so the head is always the largest ring and the tail is the newest.
     */
    internal var circles = LinkedList<Circle>()
    internal var devices: MutableList<ScanDevice> = ArrayList()

    internal var r = Color.red(waveColor)
    internal var g = Color.green(waveColor)
    internal var b = Color.blue(waveColor)
    internal var paint = Paint().apply {
        isAntiAlias = true
        textSize = UIUtils.spToPx(15f).toFloat()
    }
    internal var minRadius = 0f
    internal var maxRadius = 0f
    internal var scanning = false
    internal var stepAlpha = 0f

    var event_update_waves = 0
        private set
    val event_new_scale = 1
    val event_start_waves = 2
    val event_stop_waves = 3
    val rd: Random by lazy {
        Random()
    }

    /**
     * Bounds on the negated RSSI, so they cover -55 to -90 dBm.
     */
    val MIN_RSSI = 55
    val MAX_RSSI = 90

    var maxX = 0
    var maxY = 0

    internal val scaleDrawable: Drawable by lazy {
        resources.getDrawable(com.torravel.health.R.drawable.bind_device_scan_scale)
    }
    internal val wristDrawable: Drawable by lazy {
        resources.getDrawable(com.torravel.health.R.drawable.wrist_band_band)
    }

    internal var myWidth = 0f
    internal var myHeight = 0f

    var timer: Timer? = null

    /**
     * The new ring starts one ring width inside outerRadius, which keeps consecutive rings
     * ANNULAR_WIDTH apart.
     */
    fun addCircle(outerRadius: Float) {
        val circle = Circle()
        circle.radius = outerRadius - ANNULAR_WIDTH
        circle.color = Color.argb(255, r, g, b)
        circles.add(circle)
    }

    /**
     * Only rings extended past minRadius after this call pick up the new r, g, b, so existing
     * colours change gradually.
     */
    fun initThemeColor(waveColor: Int) {
        this.waveColor = waveColor
        this.r = Color.red(waveColor)
        this.g = Color.green(waveColor)
        this.b = Color.blue(waveColor)

        invalidate()
    }

    /**
     * Placement is deferred to the handler so that devices is only changed on the handler's
     * thread; the result is always true.
     */
    fun addDevice(device: ScanDevice): Boolean {
        val msg = Message()
        msg.what = event_new_scale
        msg.obj = device
        waveHandler.sendMessage(msg)

        return true
    }

    /**
     * The no-argument Handler binds to the constructing thread's Looper, so every branch runs
     * there rather than on the Timer thread.
     */
    val waveHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == event_update_waves) {
                for (c in circles) {
                    c.extend()
                }

                //remove the last waves
                val lastWave = circles.peek()
                if (lastWave != null) {
                    if (lastWave.radius > maxRadius) {
                        circles.poll()
                    }
                }
                //add next waves
                if (circles.size == 0) {
                    addCircle(minRadius + ANNULAR_WIDTH)
                } else if (circles.last().radius > minRadius) {
                    addCircle(circles.last().radius)
                }

            } else if (msg.what == event_new_scale) {
                //add new scale
                val device = msg.obj as ScanDevice
                var rssi = -device.rssi
                //map rssi to y
                if (rssi < MIN_RSSI) {
                    rssi = MIN_RSSI
                }
                if (rssi > MAX_RSSI) {
                    rssi = MAX_RSSI
                }
                // Example: an rssi of -72 becomes 72, and y = (72-55)/35 ≈ 0.49; stronger signals
                // give smaller y.
                val y = (rssi - MIN_RSSI).toFloat() / (MAX_RSSI - MIN_RSSI)
                var draw = scaleDrawable
                if (device.getDeviceType() == 1) {
                    draw = wristDrawable
                }

                // A smaller y pushes minY towards maxY, so strong devices sit near the bottom,
                // closer to the wave centre. The band starting at minY is three icons tall.
                var minY = Math.max(0f, (1 - y) * maxY - draw.intrinsicHeight * 3)

                // Tries up to 30 random spots and keeps the first one that overlaps no placed
                // device; if all 30 overlap, the last spot is used. maxX must be positive, since
                // Random.nextInt rejects a non-positive bound.
                for (i in 0..29) {
                    device.rect.left = rd.nextInt(maxX).toFloat()
                    device.rect.top = (rd.nextInt(draw.intrinsicHeight * 3) + minY)
                    device.rect.right = device.rect.left + draw.intrinsicWidth
                    // The rect is extended by the text size so that the name label below the icon
                    // is covered for overlap and hit testing.
                    device.rect.bottom = device.rect.top + draw.intrinsicHeight + paint.textSize
                    if (devices.none { it.rect.intersects(device.rect.left, device.rect.top, device.rect.right, device.rect.bottom) }) {
                        break
                    }
                }

                devices.add(device)
            } else if (msg.what == event_start_waves) {
                // Guards against a second timer when start is posted twice; the first update comes
                // after 100 ms, then one every 20 ms.
                if (!scanning) {
                    scanning = true
                    timer?.cancel()
                    timer = Timer()
                    timer?.schedule(getWaveTask(), 100, 20)
                }
            } else if (msg.what == event_stop_waves) {
                scanning = false

                timer?.cancel()
                timer = null

                devices.clear()
                circles.clear()
            }
            invalidate()
        }
    }

    fun getWaveTask(): TimerTask {
        return object : TimerTask() {
            override fun run() {
                waveHandler.sendEmptyMessage(event_update_waves)
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            // Returning true on DOWN is needed to receive the matching UP.
            MotionEvent.ACTION_DOWN -> {
                return true
            }
            MotionEvent.ACTION_UP -> {
                // Only the first device whose rect contains the touch point gets the click.
                for (device in devices) {
                    if (device.rect.contains(event.x, event.y)) {
                        clickListener?.invoke(device)
                        break
                    }
                }
            }
        }
        return super.onTouchEvent(event)
    }

    var clickListener: ((ScanDevice) -> Unit)? = null

    override fun onDraw(canvas: Canvas) {
        paint.alpha = 255
        paint.style = Paint.Style.FILL
        paint.color = waveColor
        paint.strokeWidth = ANNULAR_WIDTH + context.dip(1)

        // The wave centre is the bottom-centre of the view, so only the upper half of each circle
        // is visible.
        canvas.drawCircle(myWidth / 2, myHeight, minRadius, paint)

        for (c in circles) {
            UIUtils.drawAnnular(canvas, paint, myWidth / 2, myHeight, c.color, c.radius, 0f, 360f)
        }

        // The disc is drawn again after the rings so that it sits above them.
        canvas.drawCircle(myWidth / 2, myHeight, minRadius, paint)
        paint.textAlign = Paint.Align.CENTER

        paint.style = Paint.Style.FILL

        val fontMetrics = paint.fontMetrics
        for (device in devices) {
            var draw = scaleDrawable
            if (device.getDeviceType() == 1) {
                draw = wristDrawable
            }
            draw.setBounds(device.getX().toInt(), device.getY().toInt(), device.getX().toInt() + draw.intrinsicWidth, device.getY().toInt() + draw.intrinsicHeight)
            draw.draw(canvas)

            if (!device.hasBind) {
                paint.color = Color.BLACK
            } else {
                paint.color = Color.GREEN
            }

            // Ascent is negative, so subtracting it puts the text baseline one ascent below the
            // icon's bottom edge.
            canvas.drawText(device.getShowName(), device.getX() + draw.intrinsicWidth / 2, device.getY() + draw.intrinsicHeight - fontMetrics.ascent, paint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        myWidth = measuredWidth.toFloat()
        myHeight = measuredHeight.toFloat()

        // Placement bounds use the scale icon's size for both device types.
        maxX = measuredWidth - scaleDrawable.intrinsicWidth
        maxY = measuredHeight - scaleDrawable.intrinsicHeight

        this.minRadius = context.dip(64).toFloat()
        this.maxRadius = myHeight

        // The alpha share of one step across the ring's travel from minRadius to maxRadius.
        stepAlpha = 255 * STEP_WIDTH / (maxRadius - minRadius)
    }

    inner class Circle {
        internal var radius = 0f
        internal var color = 0

        fun extend() {
            radius += STEP_WIDTH
            if (radius > minRadius) {
                // Alpha fades linearly from 255 at minRadius to 1 at maxRadius; for example,
                // halfway gives 256 - 128 = 128.
                color = Color.argb(Math.min(255, 256 - ((radius - minRadius) / (maxRadius - minRadius) * 255 + 0.5f).toInt()), r, g, b)
            }
        }
    }

    fun startWare() {
        waveHandler.sendEmptyMessage(event_start_waves)
    }

    fun stopWare() {
        waveHandler.sendEmptyMessage(event_stop_waves)
    }
}
