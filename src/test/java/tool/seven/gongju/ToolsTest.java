/*
 * Covers the speed test on the main screen, the tools tab and its five tool screens: date
 * calculator, protractor, flashlight, compass and spirit level. Downloads go through an https URL
 * handler installed once per JVM, which serves endless data at a set pace and fails while the
 * "speed.fail" property is set. The download thread is detected by its class name among live
 * threads. Cameras and sensors are added to Robolectric's shadow CameraManager and SensorManager
 * before the screen is built, and sensor events are pushed to listeners by hand.
 */
package tool.seven.gongju;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.os.Looper;
import android.provider.Settings;
import android.view.TextureView;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;


import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.LockSupport;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;

import tool.seven.gongju.activty.CompassActivity;
import tool.seven.gongju.activty.CycleRulerActivity;
import tool.seven.gongju.activty.GradienterActivity;
import tool.seven.gongju.activty.ShouDianTongActivity;
import tool.seven.gongju.activty.TestDateActivity;
import tool.seven.gongju.ad.AdConfig;
import tool.seven.gongju.view.GradienterView;

/** Speed test, tools tab and the five tool screens. */
@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

    /**
     * Serves the speed test's download from memory, about 1 MB/s for the first MB and slower after
     * it, or fails when "speed.fail" is set. Like a socket read, a read does not answer an interrupt.
     */
    @BeforeClass
    public static void serveDownloadsFromThisMachine() {
        try {
            // The factory can be set only once per JVM. Returning null for any other protocol
            // leaves that protocol on its default handler.
            URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL url) {
                    return new URLConnection(url) {
                        @Override
                        public void connect() throws IOException {
                            // Checked in connect and again in getInputStream, so a failing run
                            // throws before any byte is read.
                            if (System.getProperty("speed.fail") != null) {
                                throw new IOException("unreachable");
                            }
                        }

                        @Override
                        public long getContentLengthLong() {
                            // Reports 8 << 20 = 8,388,608 bytes as the length, while the stream
                            // below never reports an end.
                            return 8 << 20;
                        }

                        @Override
                        public InputStream getInputStream() throws IOException {
                            connect();
                            return new InputStream() {
                                // Counts the bytes handed out so far, which decides the pace.
                                int served;

                                @Override
                                public int read() {
                                    return 0;
                                }

                                @Override
                                public int read(byte[] b, int off, int len) {
                                    // Waits 1 ms per read below 1 << 20 = 1,048,576 bytes and 4 ms
                                    // after that. At 1024 bytes per read this is about 1 MB/s,
                                    // then about 0.25 MB/s.
                                    LockSupport.parkNanos(served < 1 << 20 ? 1_000_000 : 4_000_000);
                                    // Each read yields at most 1024 bytes and never returns -1, so
                                    // a download runs until the app stops reading.
                                    served += Math.min(len, 1024);
                                    return Math.min(len, 1024);
                                }
                            };
                        }
                    };
                }
            });
        } catch (Error alreadySet) {
            // set by an earlier test class in this JVM
        }
    }

    @Before
    public void adsOff() {
        AdConfig.adClosed = true;
        // Cleared before every test, so a failure mode set by one test does not leak into the
        // next.
        System.clearProperty("speed.fail");
    }

    static boolean downloading() {
        // True while any live thread's class has the simple name DownloadThread.
        return Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getClass().getSimpleName().equals("DownloadThread"));
    }

    @Test
    public void speedTestShowsSpeedsWhileDownloadingAndStops() {
        // The controller is kept so that the last step can destroy the screen in the middle of a
        // download.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        TextView start = main.findViewById(R.id.startBtn);
        TextView down = main.findViewById(R.id.downSpeed);
        TextView average = main.findViewById(R.id.averageSpeed);
        start.performClick();
        // The label change shows the download has started; the speed then leaves 0.00 once the
        // first samples arrive.
        Screens.await(() -> "停止测速".contentEquals(start.getText()));
        Screens.await(() -> !"0.00MB/s".contentEquals(down.getText()));
        // While testing, the delay ends in "ms" and R.id.index carries an animation.
        assertTrue(((TextView) main.findViewById(R.id.delaytime)).getText().toString().endsWith("ms"));
        assertNotNull(main.findViewById(R.id.index).getAnimation());
        // As the download slows, the mean of the samples stays above the current speed.
        Screens.await(() -> !(average.getText() + "MB/s").contentEquals(down.getText()));

        // A second tap stops the test: the label returns, the speed resets to 0.00MB/s, and the
        // download thread must end.
        start.performClick();
        Screens.await(() -> "开始测速".contentEquals(start.getText()) && "0.00MB/s".contentEquals(down.getText()));
        Screens.await(() -> !downloading());

        // A third tap starts again, and destroying the screen must end that thread as well.
        start.performClick();
        Screens.await(() -> downloading());
        screen.destroy();
        Screens.await(() -> !downloading());
    }

    @Test
    public void failedDownloadShowsTheErrorAndZeroesTheFigures() {
        // Makes connect throw an IOException, for this test only.
        System.setProperty("speed.fail", "1");
        MainActivity main = Screens.mainOnTab(0);
        TextView start = main.findViewById(R.id.startBtn);
        start.performClick();
        // The dialog follows the failed connection on another thread, so the test waits for it.
        Screens.await(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(Screens.texts(ShadowDialog.getLatestDialog()).contains("网络连接失败，请重试！"));
        // A failure must leave the start label and a zero speed on screen.
        assertEquals("开始测速", start.getText().toString());
        assertEquals("0.00MB/s", ((TextView) main.findViewById(R.id.downSpeed)).getText().toString());
    }

    @Test
    public void toolIconsOpenTheirScreens() {
        // Tab 1 holds the tools list, whose five items open the screens below in order.
        MainActivity main = Screens.mainOnTab(1);
        RecyclerView tools = main.findViewById(R.id.list1);
        Class<?>[] screens = {TestDateActivity.class, CycleRulerActivity.class, ShouDianTongActivity.class,
                CompassActivity.class, GradienterActivity.class};
        assertEquals(5, tools.getAdapter().getItemCount());
        for (int i = 0; i < screens.length; i++) {
            // A view holder exists only for laid-out positions, so the list is scrolled to each
            // item and the looper idled before the holder is looked up.
            tools.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            tools.findViewHolderForAdapterPosition(i).itemView.performClick();
            ShadowActivity shadow = shadowOf(main);
            // peek leaves the intent in place for the check below, while getNextStartedActivity
            // removes it, so each round waits for its own start.
            Screens.await(() -> shadow.peekNextStartedActivity() != null);
            assertEquals(screens[i].getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        }
    }

    /**
     * Sets a date through the field's DatePickerDialog. The month is 0-based as in the platform
     * picker, so pick(field, 2024, 1, 27) must show "2024年2月27日".
     */
    static void pick(TextView field, int year, int month, int day) {
        field.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        String text = year + "年" + (month + 1) + "月" + day + "日";
        // The field is polled with await until it shows the chosen date in that format.
        Screens.await(() -> text.contentEquals(field.getText()));
    }

    @Test
    public void dateCalculatorCountsWholeDaysAndRejectsAStartAfterTheEnd() {
        TestDateActivity date = Robolectric.buildActivity(TestDateActivity.class).setup().get();
        assertEquals(12, ((RecyclerView) date.findViewById(R.id.list)).getAdapter().getItemCount());
        pick(date.findViewById(R.id.start), 2024, 1, 27);
        pick(date.findViewById(R.id.end), 2024, 2, 2);
        TextView differ = date.findViewById(R.id.differ);
        date.findViewById(R.id.count_btn).performClick();
        // From 27 February to 2 March 2024 is 4 days, because 2024 has a 29 February: the 28th,
        // the 29th, 1 March and 2 March.
        assertEquals("4", differ.getText().toString());

        // A start of 5 March is after the end of 2 March. The count must be refused with a dialog,
        // and the earlier result "4" must stay.
        pick(date.findViewById(R.id.start), 2024, 2, 5);
        date.findViewById(R.id.count_btn).performClick();
        assertTrue(Screens.texts(ShadowDialog.getLatestDialog()).contains("开始日期不能大于结束日期"));
        assertEquals("4", differ.getText().toString());
    }

    /**
     * Registers a back-facing camera with id "0" in the shadow CameraManager, and returns the
     * manager so torch state can be read back.
     */
    static CameraManager backCamera() {
        CameraManager cameras = (CameraManager) RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE);
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(back).set(CameraCharacteristics.LENS_FACING, CameraMetadata.LENS_FACING_BACK);
        shadowOf(cameras).addCamera("0", back);
        return cameras;
    }

    @Test
    public void protractorShowsTheCameraOnceItIsAllowed() {
        backCamera();
        // The permission is granted up front; the denied case is covered by the next test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CycleRulerActivity ruler = Robolectric.buildActivity(CycleRulerActivity.class).setup().get();
        // These two ids come from ViewIds rather than R.
        SwitchCompat camera = ruler.findViewById(ViewIds.switch_camera);
        View preview = ruler.findViewById(ViewIds.texture_view);
        // The texture is already there when the camera is switched on; the opened camera sizes it.
        AtomicBoolean opened = new AtomicBoolean();
        ((TextureView) preview).setSurfaceTexture(new SurfaceTexture(0) {
            @Override
            public void setDefaultBufferSize(int width, int height) {
                opened.set(true);
            }
        });
        // Turning the switch on must lead to the buffer being sized. The camera opens through
        // callbacks, so the test waits for it.
        camera.setChecked(true);
        Screens.await(opened::get);
        assertEquals(View.VISIBLE, preview.getVisibility());
        assertNotNull(((TextureView) preview).getSurfaceTextureListener());
        // Turning the switch off hides the preview with INVISIBLE, not GONE.
        camera.setChecked(false);
        assertEquals(View.INVISIBLE, preview.getVisibility());
    }

    @Test
    public void protractorDeniedCameraOffersTheSettingsAndTurnsTheSwitchOff() {
        // No camera permission is granted here, so turning the switch on must request it.
        CycleRulerActivity ruler = Robolectric.buildActivity(CycleRulerActivity.class).setup().get();
        SwitchCompat camera = ruler.findViewById(ViewIds.switch_camera);
        camera.setChecked(true);
        ShadowActivity.PermissionsRequest request = shadowOf(ruler).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        // Feeds back a denial, as the platform does after the prompt.
        ruler.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertFalse(camera.isChecked());
        assertEquals(View.INVISIBLE, ruler.findViewById(ViewIds.texture_view).getVisibility());
        // Answering "是" in the dialog must open this app's details page in the system settings.
        Screens.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "是");
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(ruler).getNextStartedActivity().getAction());
    }

    @Test
    public void flashlightTapTogglesTheTorchAndTheLight() {
        CameraManager cameras = backCamera();
        ShouDianTongActivity light = Robolectric.buildActivity(ShouDianTongActivity.class).setup().get();
        // Each tap on R.id.common toggles both the torch of camera "0" and the R.id.iv_npc image.
        light.findViewById(R.id.common).performClick();
        assertTrue(shadowOf(cameras).getTorchMode("0"));
        assertEquals(View.VISIBLE, light.findViewById(R.id.iv_npc).getVisibility());
        light.findViewById(R.id.common).performClick();
        assertFalse(shadowOf(cameras).getTorchMode("0"));
        assertEquals(View.GONE, light.findViewById(R.id.iv_npc).getVisibility());
    }

    /**
     * Creates a shadow sensor of the given type and registers it with the application's
     * SensorManager.
     */
    static Sensor addSensor(int type) {
        Sensor sensor = ShadowSensor.newInstance(type);
        shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE)).addSensor(sensor);
        return sensor;
    }

    /**
     * Builds an event carrying the given values and delivers it to the registered listeners.
     */
    static void send(Sensor sensor, float... values) {
        shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE))
                .sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values).build());
    }

    @Test
    @SuppressWarnings("deprecation")
    public void compassNamesTheDirectionOfTheHeading() {
        // Orientation, magnetic field and accelerometer sensors are all registered before the
        // screen is built.
        Sensor orientation = addSensor(Sensor.TYPE_ORIENTATION);
        addSensor(Sensor.TYPE_MAGNETIC_FIELD);
        addSensor(Sensor.TYPE_ACCELEROMETER);
        CompassActivity compass = Robolectric.buildActivity(CompassActivity.class).setup().get();
        TextView text = compass.findViewById(R.id.tv_compass);
        // Each string is a heading in degrees followed by its expected direction, so 60 and 90
        // both read 东, and 330 reads 北 just as 30 does.
        String[] expected = {"30°北", "45°东北", "60°东", "90°东", "135°东南", "200°南", "225°西南", "270°西", "315°西北", "330°北"};
        for (String heading : expected) {
            // The heading is parsed from the text before '°'; for example, "135°东南" sends 135 as
            // the first value, with 0 for the other two.
            send(orientation, Float.parseFloat(heading.substring(0, heading.indexOf('°'))), 0, 0);
            assertEquals(heading, text.getText().toString());
        }
        // After the headings, the compass image must carry an animation.
        assertNotNull(compass.findViewById(R.id.compassImage).getAnimation());
    }

    @Test
    public void toolsWithoutTheirSensorsShowANotice() {
        // With no sensors registered, each screen must show its own notice.
        Robolectric.buildActivity(CompassActivity.class).setup();
        assertTrue(Screens.texts(ShadowDialog.getLatestDialog()).contains("未检测到相关的传感器，指南针无法运作！"));
        Robolectric.buildActivity(GradienterActivity.class).setup();
        assertTrue(Screens.texts(ShadowDialog.getLatestDialog()).contains("未检测到相关的传感器，水平仪无法运作！"));
        // Pressing back on the notice must leave it showing.
        ShadowDialog.getLatestDialog().onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void spiritLevelShowsTheTiltAndMovesTheBubble() {
        Sensor accelerometer = addSensor(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetometer = addSensor(Sensor.TYPE_MAGNETIC_FIELD);
        GradienterActivity level = Robolectric.buildActivity(GradienterActivity.class).setup().get();
        // The magnetic reading is sent first, so one already exists when the accelerometer event
        // arrives.
        send(magnetometer, 0, 20, -40);
        // A gravity vector of length about 9.8 (4.974² + 8.444² ≈ 96.0), tilted about 30° in the
        // y–z plane with no x part, so one reading must be 30° and the other 0°.
        send(accelerometer, 0, 4.974f, 8.444f);
        assertEquals("30°", ((TextView) level.findViewById(R.id.tv_gradienter1)).getText().toString());
        assertEquals("0°", ((TextView) level.findViewById(R.id.tv_gradienter2)).getText().toString());
        GradienterView view = level.findViewById(R.id.gradienterView);
        // The bubble must have moved away from 0 on the y axis, beyond a tolerance of 0.01.
        assertNotEquals(0f, view.bubbleY, 0.01f);
    }
}
