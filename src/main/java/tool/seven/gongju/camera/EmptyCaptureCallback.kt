/*
 * CaptureCallback with no overrides, so per-frame capture events are ignored.
 */
package tool.seven.gongju.camera

import android.hardware.camera2.CameraCaptureSession

class EmptyCaptureCallback : CameraCaptureSession.CaptureCallback() {
}
