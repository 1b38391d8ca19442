/*
 * Shows a compass driven by the orientation sensor: each reading rotates the compass image and
 * writes the heading as degrees plus a direction name. init looks up the sensors once and stores
 * in hasSensors whether all of them exist. onResume and onStop register and unregister the
 * listener only when hasSensors is true, so a missing sensor leaves the dial still after the
 * notice dialog. lastAzimuth carries the image's rotation from one event to the next, so each
 * animation starts where the previous one ended.
 */
package tool.seven.gongju.activty

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import kotlinx.android.synthetic.main.activity_compass.*
import tool.seven.gongju.R
import tool.seven.gongju.ad.BaseAdActivity

class CompassActivity : BaseAdActivity(), SensorEventListener {

    private var sensorManager: SensorManager? = null
    private var compassSensor: Sensor? = null
    /**
     * Holds the negated azimuth of the previous event, which is the image's current rotation, and
     * starts at 0 for an unrotated image.
     */
    private var lastAzimuth = 0f
    private var hasSensors = true

    override fun getContentViewId(): Int = R.layout.activity_compass

    @Suppress("DEPRECATION")
    override fun init() {
        topbar.setTitle("指南针")
        topbar.addLeftBackImageButton().setOnClickListener { finish() }

        sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // This sensor type reports the azimuth in degrees in values[0], which onSensorChanged
        // reads.
        compassSensor = sensorManager?.getDefaultSensor(Sensor.TYPE_ORIENTATION)
        hasSensors = checkSensors()
        showBannerAd(container)
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    @Suppress("DEPRECATION")
    override fun onSensorChanged(event: SensorEvent?) {
        event?.let {
            if (it.sensor != null && it.sensor.type == Sensor.TYPE_ORIENTATION) {
                val azimuth = it.values[0]
                // The angle is negated so the image turns against the device's heading, and the
                // pivot is the view's centre; for example, azimuth 90 animates from lastAzimuth to
                // -90 over 200 ms.
                val rotateAnimation = RotateAnimation(
                    lastAzimuth, -azimuth, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
                )
                rotateAnimation.duration = 200
                compassImage.startAnimation(rotateAnimation)
                lastAzimuth = -azimuth
                // map the azimuth in degrees to a compass direction
                val textStr = azimuth.toInt().toString() + "°" + when {
                    // Branches are tested in order, so exactly 30 gives 北 and exactly 60 gives 东;
                    // a reading of 100.7 shows as "100°东", and the else branch catches only 300 to
                    // 330 exclusive.
                    azimuth >= 330 || azimuth <= 30 -> "北"
                    azimuth > 30 && azimuth < 60 -> "东北"
                    azimuth in 60.0..120.0 -> "东"
                    azimuth > 120 && azimuth < 150 -> "东南"
                    azimuth in 150.0..210.0 -> "南"
                    azimuth > 210 && azimuth < 240 -> "西南"
                    azimuth in 240.0..300.0 -> "西"
                    else -> "西北"
                }
                tv_compass.text = textStr
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (hasSensors) {
            // Registered on every resume and removed in onStop, so no readings arrive while the
            // activity is stopped.
            sensorManager?.registerListener(this, compassSensor, SensorManager.SENSOR_DELAY_NORMAL)
        }
    }

    override fun onStop() {
        super.onStop()
        if (hasSensors) sensorManager?.unregisterListener(this)
    }

    /**
     * All three sensors must exist; if any is missing, a notice whose confirm button only
     * dismisses it is shown and false is returned.
     */
    private fun checkSensors(): Boolean =
        if (compassSensor == null || sensorManager?.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) == null || sensorManager?.getDefaultSensor(
                Sensor.TYPE_ACCELEROMETER
            ) == null
        ) {
            QMUIDialog.MessageDialogBuilder(this@CompassActivity).apply {
                setTitle("提示")
                setMessage("未检测到相关的传感器，指南针无法运作！")
                addAction("确认", CompassDismissListener)
            }.create().show()
            false
        } else {
            true
        }
}
