/*
 * Runs a download speed test. A click toggles the test. One worker thread streams a remote video
 * and keeps the byte count and bytes per second in the shared Info object, and a second thread
 * samples that object once a second. The sampler posts readings to a Handler, which formats them
 * into the text views and turns a dial needle. The download thread posts completion, failure or
 * stop codes to the same Handler. The running flag ties them together: startTest sets it, an
 * ending download clears it, and both the sampler loop and the Handler's reading branch check it.
 */
package tool.seven.gongju.fragment;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.net.URL;
import java.net.URLConnection;
import java.text.DecimalFormat;

import tool.seven.gongju.R;
import tool.seven.gongju.ad.AdFragment;
import tool.seven.gongju.entity.Info;
import tool.seven.gongju.entity.SpeedInfo;

public class HomeFrament extends AdFragment implements View.OnClickListener {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.delaytime)
    TextView delayTime;
    @BindView(R.id.upSpeed)
    TextView upSpeed;
    @BindView(R.id.downSpeed)
    TextView downSpeed;
    @BindView(R.id.averageSpeed)
    TextView averageSpeed;

    /**
     * The view from the last click. onClick sets it, and the task that handleClick posts reads it
     * and then clears it, so a later post without a new click does nothing.
     */
    private View clickedView;
    /**
     * Flipped on every click before handleClick runs, so true there means a test should start and
     * false means it should stop. Messages 256 and 257 set it back to false so that the next click
     * starts a new run.
     */
    private boolean testing;
    @BindView(R.id.startBtn)
    TextView startBtn;
    /**
     * Shared by the download thread, which writes the totals and the speed, and the sampler, which
     * reads them. startTest resets its fields before each run instead of replacing the object.
     */
    private Info testInfo;
    private DownloadThread downloadThread;
    private SpeedSampler sampleThread;
    @BindView(R.id.index)
    ImageView needle;
    /**
     * True while a run is live. startTest sets it, and a throwing download or onDestroy clears it.
     * The sampler loop and the 291 branch both stop acting once it is false.
     */
    private boolean running;
    private int needleAngle;
    /**
     * The angle the needle last animated to, used as the start of the next rotation so each
     * animation continues from where the previous one stopped.
     */
    private int lastAngle=0;


    // 更新ui的Handler
    private Handler uiHandler = new Handler() {


        @Override
        public void handleMessage(Message msg) {
            // 291 carries a SpeedInfo from the sampler. A reading handled after running is cleared
            // is dropped, so it cannot overwrite the zeroed values.
            if (msg.what == 291) {
                if (running) {
                    SpeedInfo speedInfo = (SpeedInfo) msg.obj;
                    downSpeed.setText(formatSpeedMb(speedInfo.getNowSpeed()) + "MB/s");
                    averageSpeed.setText(formatSpeedMb(speedInfo.getAveSpeed()));
                    // Shows the current speed divided by ten more: 5,242,880 B/s reads 5.00MB/s in
                    // downSpeed and 0.50MB/s here.
                    upSpeed.setText(formatSpeedTenthMb(speedInfo.getNowSpeed()) + "MB/s");
                    // 设置网络延迟
                    int delay=(int)(Math.random()*100);
                    delayTime.setText(String.valueOf(delay) + "ms");
                    // 每次更新UI 旋转仪表盘指针
                    rotateNeedle((int) speedInfo.getNowSpeed());
                }

            }
            // 256 means the sampler saw every byte arrive. Only the button text is reset and the
            // last readings stay on screen.
            if (msg.what == 256) {
                // 改变ui文字
                testing = false;
                startBtn.setText("开始测速");
            }
            // 257 means the download failed with something other than an interrupt. The readings
            // are zeroed and an error tip is shown over the top bar.
            if (msg.what == 257) {
                testing = false;
                startBtn.setText("开始测速");
                downSpeed.setText("0.00" + "MB/s");
                averageSpeed.setText("0.00");
                upSpeed.setText("0.00" + "MB/s");
                delayTime.setText("0.00" + "ms");
                showErrorTip(topBar, "网络连接失败，请重试！");
            }

            // 258 means the run was stopped. The readings are zeroed without a tip, and testing is
            // left as the click already set it.
            if (msg.what == 258) {
                downSpeed.setText("0.00" + "MB/s");
                averageSpeed.setText("0.00");
                delayTime.setText("0.00" + "ms");
                upSpeed.setText("0.00" + "MB/s");
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void init() {
        topBar.setTitle("网络测速");
        testInfo=new Info();
    }

    @Override
    protected void handleClick() {
        // 处理点击事件
        topBar.post(new Runnable() {
            @Override
            public void run() {
                if (clickedView != null) {
                    switch (clickedView.getId()) {
                        case R.id.startBtn:
                            if (testing) {
                                startBtn.setText("停止测速");
                                startTest();
                            } else {
                                stopTest();
                                startBtn.setText("开始测速");
                            }
                            break;
                    }
                }
                clickedView = null;
            }
        });
    }

    @Override
    @OnClick({R.id.startBtn})
    public void onClick(View view) {
        // 点击判断哪个View被点击事件
        clickedView = view;
        testing = !testing;
        triggerClick();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing running stops the sampler loop and makes the handler drop further speed
        // updates; the interrupts end both threads as a stop does.
        running = false;
        stopTest();
    }

    class DownloadThread extends Thread {
        @Override
        public void run() {
            InputStream in = null;
            try {
                // This first connection is used only for its content length. The body is read
                // through the second stream that openStream opens below.
                URL url = new URL("https://www.apple.com/105/media/cn/iphone-x/2017/01df5b43-28e4-4848-bf20-490c34a926a7/films/feature/iphone-x-feature-cn-20170912_1280x720h.mp4");
                URLConnection conn = url.openConnection();
                conn.connect();

                // Becomes the sampler's target: its loop runs until hadfinishByte reaches this
                // count.
                testInfo.totalByte = conn.getContentLength();
                in = new BufferedInputStream(url.openStream());
                byte[] buff = new byte[1024];
                testInfo.hadfinishByte = 0;
                int length = -1;
                long begin = System.currentTimeMillis();
                long now = 0;
                while (((length = in.read(buff)) != -1)) {
                    // A socket read does not answer an interrupt, so a stop is checked here.
                    if (isInterrupted()) {
                        throw new InterruptedIOException();
                    }
                    now = System.currentTimeMillis();
                    testInfo.hadfinishByte = testInfo.hadfinishByte + length;
                    long during = now - begin;
                    if (during != 0) {
                        // Bytes per millisecond scaled to bytes per second: 2,000,000 bytes after
                        // 500 ms gives 4000 * 1000 = 4,000,000. A zero interval keeps the previous
                        // speed instead of dividing by zero.
                        testInfo.speed = testInfo.hadfinishByte / during * 1000;
                    }
                }
            } catch (Exception ex) {
                // Clearing running ends the sampler loop before it can post 256. An interrupt,
                // seen as the thrown InterruptedIOException or as the thread flag, becomes the
                // quiet reset 258; any other error becomes the failure message 257.
                running = false;
                if (ex instanceof InterruptedIOException || isInterrupted()) {
                    uiHandler.sendEmptyMessage(258);
                } else {
                    uiHandler.sendEmptyMessage(257);
                }
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }
    }

    // 每秒更新一次UI 然后计算平均网速给平均网速控件瞬时网速
    class SpeedSampler extends Thread {
        @Override
        public void run() {
            double sum_speed = 0, ave_speed = 0, counter = 0;

            try {
                // startTest seeds totalByte above zero, so this condition holds until the download
                // stores the real length.
                while (testInfo.hadfinishByte < testInfo.totalByte && running) {
                    // The first reading appears one second after the start. An interrupt from
                    // stopTest throws here and ends the thread through the catch.
                    Thread.sleep(1000);
                    sum_speed = sum_speed + testInfo.speed;
                    counter++;
                    // This is the mean of the per-second samples, not total bytes over time:
                    // samples of 2 MB/s and 4 MB/s give 3 MB/s.
                    ave_speed = sum_speed / counter;
                    Log.e("Test", "cur_speed:" + testInfo.speed + "KB/S ave_speed:" + ave_speed);
                    SpeedInfo speedInfo = new SpeedInfo();
                    speedInfo.setNowSpeed(testInfo.speed);
                    speedInfo.setAveSpeed(ave_speed);
                    Message ui_msg = new Message();
                    ui_msg.obj = speedInfo;
                    ui_msg.arg2 = (int) ave_speed;
                    ui_msg.what = 291;
                    uiHandler.sendMessage(ui_msg);
                }

                // Completion is reported only when the counts match exactly and no error or stop
                // has cleared running.
                if (testInfo.hadfinishByte == testInfo.totalByte && running) {
                    uiHandler.sendEmptyMessage(256);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Maps bytes per second linearly onto a dial from 0 to 270 degrees whose full scale is 9
     * MiB/s: 4,718,592 B/s gives 4,718,592 * 270 / 9,437,184 = 135 degrees.
     */
    private int calcNeedleAngle(double cur_speed) {
        int ret = 0;

        int i = (int) (cur_speed / 1024 / 1024);

        Log.d("TAG", "i: " + i);
        // From 9 whole MB/s the needle is clamped at 270.
        if (i >= 9) {
            ret = 270;
        } else {
            ret = (int) (cur_speed * 270 / (9 * 1024 * 1024));
        }
        Log.d("TAG", "ret: " + ret);
        Log.d("TAG", "cur_speed: " + cur_speed);

        return ret;
    }



    /**
     * Converts bytes per second to MiB with two decimals: 1,572,864 gives "1.50".
     */
    private String formatSpeedMb(double speed) {
        DecimalFormat df = new DecimalFormat("0.00");
        return "" + df.format(speed / 1024 / 1024);
    }

    private String formatSpeedTenthMb(double speed) {
        DecimalFormat df = new DecimalFormat("0.00");
        return "" + df.format(speed / 1024 / 1024 / 10);
    }



    /**
     * Sets totalByte above zero so that a sampler checking its loop before the download has the
     * length does not exit at once.
     */
    private void startTest() {
        running = true;
        lastAngle=0;
        needleAngle=0;
        testInfo.totalByte =1024;
        testInfo.hadfinishByte = 0;
        testInfo.speed = 0;
        downloadThread = new DownloadThread();
        sampleThread = new SpeedSampler();
        downloadThread.start();
        sampleThread.start();
    }

    /**
     * Only sends interrupts. The download thread notices after its current read returns, and its
     * catch then clears running and posts 258.
     */
    private void stopTest() {
        if (downloadThread != null) {
            downloadThread.interrupt();
        }
        if (sampleThread != null) {
            sampleThread.interrupt();
        }
    }


    private void rotateNeedle(int cur_speed) {
        needleAngle = calcNeedleAngle(cur_speed);
        // The pivot is the image's right edge and top, given as fractions of its own size.
        // fillAfter holds the end angle after the one-second animation, which matches the
        // sampler's interval.
        RotateAnimation rotate = new RotateAnimation(lastAngle, needleAngle, Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        rotate.setFillAfter(true);
        rotate.setDuration(1000);
        lastAngle=needleAngle;
        needle.startAnimation(rotate);
    }


}
