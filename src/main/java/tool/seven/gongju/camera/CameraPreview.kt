/*
 * Runs a live back-camera preview into a TextureView through the camera2 API. initCamera has to
 * run first: it picks the first back-facing camera, starts a HandlerThread whose handler receives
 * every camera callback, and chooses an output size. The camera then opens at once if the texture
 * is ready, or later from the texture listener. onOpened builds a preview request aimed at a
 * Surface over the texture and creates a session, and onConfigured starts the repeating request.
 * release undoes these steps in reverse and quits the handler thread.
 */
package tool.seven.gongju.camera

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest
import android.os.Handler
import android.os.HandlerThread
import android.util.Size
import android.view.Surface
import android.view.TextureView
import tool.seven.gongju.base.BaseActivity

class CameraPreview(private val activity: BaseActivity, private val textureView: TextureView) {

    private lateinit var mCameraManager: CameraManager
    private lateinit var mHandler: Handler
    /**
     * Starts as the view's size and is replaced only by a wider 16:9 camera size.
     */
    private lateinit var mSize: Size

    /**
     * Stays null when no back-facing camera is found, and initCamera then stops before starting
     * the thread.
     */
    private var mCameraId: String? = null
    private var cameraDevice: CameraDevice? = null
    private var previewSurface: Surface? = null
    private var requestBuilder: CaptureRequest.Builder? = null
    private var captureSession: CameraCaptureSession? = null

    /**
     * Built in setupListeners before any open call, because openCameraDevice and onOpened
     * dereference them with !!; release sets them to null.
     */
    private var deviceCallback: CameraDevice.StateCallback? = null
    private var sessionCallback: CameraCaptureSession.StateCallback? = null
    private var captureCallback: CameraCaptureSession.CaptureCallback? = null

    // picks the widest 16:9 output size
    private fun chooseOutputSize() {
        try {
            val characteristics = mCameraManager.getCameraCharacteristics(mCameraId!!)
            val map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
            val sizes = map!!.getOutputSizes(SurfaceTexture::class.java)
            for (size in sizes) {
                // Example: with a 1080-wide view, 1920x1080 passes and replaces mSize, and a later
                // 1280x720 fails the width test. If no 16:9 size is wider, mSize keeps the view's
                // size.
                if (size.width.toFloat() / size.height == 16f / 9) {
                    if (mSize.width < size.width) {
                        mSize = size
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Runs even after a failure above, so the camera opens with whatever size mSize holds.
        setupListeners()
        // An already available texture gets no availability callback, so the camera opens now.
        if (textureView.isAvailable) openCameraDevice()
    }

    private fun setupListeners() {
        textureView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                // Opens the camera when the surface becomes available after initCamera.
                openCameraDevice()
            }

            override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}
            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean = true
            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
        }

        deviceCallback = object : CameraDevice.StateCallback() {
            override fun onOpened(camera: CameraDevice) {
                cameraDevice = camera
                try {
                    // The texture's buffers take the chosen size, so the preview frames match
                    // mSize rather than the view's size.
                    textureView.surfaceTexture?.setDefaultBufferSize(mSize.width, mSize.height)
                    previewSurface = Surface(textureView.surfaceTexture)
                    requestBuilder = cameraDevice!!.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)
                    // Preview uses continuous picture autofocus and auto exposure with automatic
                    // flash.
                    requestBuilder!!.set(
                        CaptureRequest.CONTROL_AF_MODE, CaptureRequest
                            .CONTROL_AF_MODE_CONTINUOUS_PICTURE
                    )
                    requestBuilder!!.set(CaptureRequest.CONTROL_AE_MODE, CameraMetadata.CONTROL_AE_MODE_ON_AUTO_FLASH)
                    requestBuilder!!.addTarget(previewSurface!!)
                    // The preview surface is the session's only output, and setup continues in
                    // sessionCallback on mHandler.
                    cameraDevice!!.createCaptureSession(listOf(previewSurface), sessionCallback!!, mHandler)
                } catch (e: CameraAccessException) {
                    e.printStackTrace()
                }
            }

            override fun onDisconnected(camera: CameraDevice) {}
            override fun onError(camera: CameraDevice, error: Int) {
                activity.showToast("打开相机失败！")
            }
        }

        sessionCallback = object : CameraCaptureSession.StateCallback() {
            override fun onConfigured(session: CameraCaptureSession) {
                captureSession = session
                startRepeatingRequest()
            }

            override fun onConfigureFailed(session: CameraCaptureSession) {
                activity.showToast("打开相机失败！")
            }
        }
        captureCallback = EmptyCaptureCallback()
    }

    @SuppressLint("MissingPermission")
    private fun openCameraDevice() {
        try {
            // Opening is asynchronous and reports to deviceCallback on mHandler; the CAMERA
            // permission must already be granted, and any thrown error is shown as a toast.
            mCameraManager.openCamera(mCameraId!!, deviceCallback!!, mHandler)
        } catch (e: Exception) {
            e.printStackTrace()
            activity.showToast("打开相机失败！")
        }
    }

    private fun startRepeatingRequest() {
        try {
            // Returns without error when no session has been configured.
            if (captureSession == null) return

            // Frames repeat until stopRepeatingRequest or release, and their per-frame results go
            // to the empty capture callback.
            captureSession!!.setRepeatingRequest(requestBuilder!!.build(), captureCallback, mHandler)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun stopRepeatingRequest() {
        try {
            captureSession?.stopRepeating()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * All steps share one try block, so an exception in any step skips every step after it.
     */
    fun release() {
        try {
            if (captureSession != null) {
                stopRepeatingRequest()
                captureSession?.abortCaptures()
                captureSession?.close()
                captureSession = null
            }
            if (requestBuilder != null && previewSurface != null) {
                requestBuilder?.removeTarget(previewSurface!!)
                requestBuilder = null
                previewSurface?.release()
                previewSurface = null
            }
            // Calls the listener directly; it only returns true, and the !! throws into the catch
            // when the view has no texture.
            textureView.surfaceTextureListener?.onSurfaceTextureDestroyed(textureView.surfaceTexture!!)
            deviceCallback = null
            sessionCallback = null
            captureCallback = null
            if (cameraDevice != null) cameraDevice!!.close()
            // Clears pending work and ends the HandlerThread once the close has been handled.
            mHandler.removeCallbacksAndMessages(null)
            mHandler.looper.quitSafely()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * mSize starts from the view's current size, which is 0x0 if the view has not been laid out,
     * and any 16:9 camera size then replaces it.
     */
    fun initCamera() {
        mCameraManager = activity.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        mSize = Size(textureView.width, textureView.height)
        try {
            // The first back-facing id in cameraIdList order is used.
            for (itemId in mCameraManager.cameraIdList) {
                val characteristics = mCameraManager.getCameraCharacteristics(itemId)
                val facing = characteristics.get(CameraCharacteristics.LENS_FACING)
                if (facing == CameraMetadata.LENS_FACING_BACK) {
                    mCameraId = itemId
                    break
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Without a camera id, no thread or listeners are created, so the preview never starts.
        if (mCameraId.isNullOrEmpty()) {
            activity.showToast("此设备不支持前摄像头！")
            return
        }
        // This thread handles every camera callback until release quits its looper.
        val thread = HandlerThread("Photograph")
        thread.start()
        mHandler = Handler(thread.looper)
        chooseOutputSize()
    }


}
