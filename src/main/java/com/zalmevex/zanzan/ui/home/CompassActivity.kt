/*
 * Shows the device's compass heading using the accelerometer and magnetic sensors. The sensors are
 * looked up once in onCreate. New listeners are registered in onResume and removed in onPause, so
 * readings arrive only while the activity is in the foreground. Each event from either sensor
 * stores that sensor's latest values and then recomputes the heading from both stored arrays.
 */
package com.zalmevex.zanzan.ui.home

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import com.zalmevex.zanzan.R
import kotlinx.android.synthetic.main.activity_compass.*

class CompassActivity : AppCompatActivity() {

    private lateinit var sensorManager: SensorManager
    private lateinit var accelerometerSensor: Sensor
    private lateinit var magneticSensor: Sensor
    /**
     * 加速度传感器和地磁传感器的监听器
     */
    private lateinit var orientationListener: SensorListener
    private lateinit var magneticListener: SensorListener

    /* 存放三轴加速度传感器的数据 */
    private var accelerometerValues = FloatArray(3)

    /* 存放三轴地磁传感器的数据 */
    private var magneticValues = FloatArray(3)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_compass)
        /**
         * 获取传感器管理器的实例
         */
        sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        /**
         * 获得加速度传感器
         */
        accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        /**
         * 获得地磁传感器
         */
        magneticSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
    }

    // Unregistering here stops sensor callbacks while the activity is paused, and onResume creates
    // new listeners.
    override fun onPause() {
        super.onPause()
        // 注销加速度传感器监听器
        sensorManager.unregisterListener(orientationListener)
        // 注销地磁传感器监听器
        sensorManager.unregisterListener(magneticListener)
    }

    override fun onResume() {
        super.onResume()
        /**
         * 实例化加速度传感器和地磁传感器的监听器
         */
        orientationListener = SensorListener()
        // Both listeners share one class: each receives only the sensor it is registered with, and
        // the type checks route the values.
        magneticListener = SensorListener()
        /**
         * 关联加速度传感器到对应监听器上
         */
        sensorManager.registerListener(
                orientationListener,
                accelerometerSensor,
                SensorManager.SENSOR_DELAY_GAME)
        /**
         * 关联地磁传感器到对应监听器上
         */
        sensorManager.registerListener(
                magneticListener,
                magneticSensor,
                SensorManager.SENSOR_DELAY_UI)
    }

    inner class SensorListener : SensorEventListener {
        override fun onSensorChanged(sensorEvent: SensorEvent) {
            if (sensorEvent.sensor.type == Sensor.TYPE_ACCELEROMETER) {
                accelerometerValues = sensorEvent.values

            }
            if (sensorEvent.sensor.type == Sensor.TYPE_MAGNETIC_FIELD) {
                magneticValues = sensorEvent.values

            }
            // An event from either sensor refreshes the display, so the text updates at both the
            // game and UI delivery rates.
            updateOrientationViews()
        }

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
    }

    fun updateOrientationViews() {
        val orientation = FloatArray(3)
        // Holds the 3x3 rotation matrix in row-major order; getRotationMatrix fills it, and
        // passing null skips the inclination matrix.
        val R = FloatArray(9)
        /* 获取手机的旋转角度，并保存到R[]数组中 */
        SensorManager.getRotationMatrix(R, null, accelerometerValues, magneticValues)
        /* 获取与正北方向的偏移角度 */
        SensorManager.getOrientation(R, orientation)
        /* orientation[0]代表与正北方向的偏移角度 */
        orientation[0] = Math.toDegrees(orientation[0].toDouble()).toFloat()
        // The raw azimuth in degrees runs from -180 to 180 and is shown before wrapping.
        textoldView.text = orientation[0].toString()
        // Negative values wrap into 0 to 360, so -90 becomes 270 and textView shows a compass
        // bearing.
        if (orientation[0] < 0) {
            orientation[0] = orientation[0] + 360
        }
        textView.text = orientation[0].toString()
    }
}
