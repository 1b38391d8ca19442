/*
 * Shows a spirit level from the accelerometer and magnetometer. The newest reading of each sensor
 * is kept in its own buffer, and any event from either sensor rebuilds the rotation matrix from
 * both buffers. The matrix is then turned into orientation angles, and pitch and roll go to two
 * labels and to gradienterView. Until one sensor has reported, its buffer holds zeros. Listeners
 * are registered in onResume and removed in onStop, and only when checkSensors found both sensors.
 */
package tool.seven.gongju.activty

import android.annotation.SuppressLint
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import kotlinx.android.synthetic.main.activity_gradienter.*
import tool.seven.gongju.R
import tool.seven.gongju.ad.BaseAdActivity

class GradienterActivity : BaseAdActivity(), SensorEventListener {

    private var sensorManager: SensorManager? = null
    private var accelerometer: Sensor? = null
    private var magnetometer: Sensor? = null
    private var hasSensors = true
    /**
     * Each buffer is replaced by a copy of the event's values, so it keeps that reading
     * independent of the event's own array.
     */
    private var accelerometerValues = FloatArray(3)
    private var magnetometerValues = FloatArray(3)
    /**
     * Three-by-three matrix in the nine-float form getRotationMatrix fills; values then receives
     * azimuth, pitch and roll in radians.
     */
    private val rotationMatrix = FloatArray(9)
    private val values = FloatArray(3)

    @SuppressLint("SetTextI18n")
    private fun updateOrientationViews() {
        // Pitch is values[1] and roll is values[2]; toInt truncates toward zero, so 12.9° shows as
        // 12° and -12.9° as -12°.
        var yAngle = values[1].toDouble()
        var xAngle = -values[2].toDouble()
        tv_gradienter1.text = (-Math.toDegrees(yAngle).toInt()).toString() + "°"
        tv_gradienter2.text = Math.toDegrees(xAngle).toInt().toString() + "°"
        // The view receives the angles in radians, with roll negated as x and pitch as y.
        gradienterView.updateAngle(xAngle, yAngle)
    }

    override fun getContentViewId(): Int = R.layout.activity_gradienter

    override fun init() {

        topbar.setTitle("水平仪")
        topbar.addLeftBackImageButton().setOnClickListener { finish() }

        sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        accelerometer = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        magnetometer = sensorManager?.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
        hasSensors = checkSensors()

        showBannerAd(container)
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    override fun onSensorChanged(event: SensorEvent?) {
        // A null event or another sensor type updates neither buffer, but the angles are still
        // recomputed from the stored readings.
        when (event?.sensor?.type) {
            Sensor.TYPE_ACCELEROMETER -> {
                accelerometerValues = event!!.values.clone()
            }
            Sensor.TYPE_MAGNETIC_FIELD -> {
                magnetometerValues = event!!.values.clone()
            }
        }
        SensorManager.getRotationMatrix(rotationMatrix, null, accelerometerValues, magnetometerValues)
        SensorManager.getOrientation(rotationMatrix, values)
        updateOrientationViews()
    }

    override fun onResume() {
        super.onResume()
        if (hasSensors) {
            // Both sensors report to this listener, and onSensorChanged tells them apart by type.
            sensorManager?.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL)
            sensorManager?.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_NORMAL)
        }
    }

    override fun onStop() {
        super.onStop()
        if (hasSensors) sensorManager?.unregisterListener(this)
    }

    /**
     * Returns false and shows a notice that can only be closed with its confirm button when either
     * sensor is missing.
     */
    private fun checkSensors(): Boolean {
        if (accelerometer == null || magnetometer == null) {
            QMUIDialog.MessageDialogBuilder(this@GradienterActivity).apply {
                // Makes the notice non-cancelable, so it closes only through the confirm button;
                // QMUI's builder makes a dialog that closes on outside touches cancelable again.
                setCancelable(false)
                setCanceledOnTouchOutside(false)
                setMessage("未检测到相关的传感器，水平仪无法运作！")
                addAction("确认", GradienterDismissListener)
            }.show()
            return false
        } else {
            return true
        }
    }

}
