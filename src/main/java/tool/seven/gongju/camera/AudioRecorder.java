/*
 * Wraps a single MediaRecorder that records microphone audio into outputFile. Callers set the
 * file, call start, poll getAmplitude while recording is true, and finish with stop or delete.
 * stop releases the recorder and clears the flag; delete does the same and also removes the file.
 */
package tool.seven.gongju.camera;

import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;

public class AudioRecorder {
    //录音文件
    public File outputFile;
    //媒体录音对象
    private MediaRecorder recorder;
    /**
     * Becomes true only after MediaRecorder.start succeeds; stop uses it to decide whether
     * recorder.stop may be called.
     */
    public boolean recording = false;

    public AudioRecorder() {
    }

    /**
     * 获取声音大小
     * @return 返回声音大小
     */
    public float getAmplitude() {
        //获取麦克风数值、信号
        float amplitude=5.0F;
        // Returns 5 when no recorder exists and 0 if reading fails; otherwise it returns the peak
        // amplitude that MediaRecorder reports since the previous read.
        if (recorder != null) {
            try {
                amplitude=  recorder.getMaxAmplitude();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                amplitude = 0;
            }
        }
        return amplitude;
    }

    /**
     * 设置文件路径
     * @param outputFile 文件路径
     */
    public void setOutputFile(File outputFile) {
        this.outputFile = outputFile;
    }

    /**
     * 开始
     * @return 默认录制音频
     */
    public boolean start(){
        // Without a file, no recorder is created and false is returned.
        if(outputFile == null) {
            return false;
        }
        try {
            //实例化对象
            recorder = new MediaRecorder();
            //麦克风音频源
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            //设置音频格式
            recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
            //设置音频编码
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            //设置输出路径
            recorder.setOutputFile(outputFile.getAbsolutePath());
            //准备录制
            recorder.prepare();
            //开始录制
            recorder.start();
            //设置为true
            recording = true;
            return true;
        } catch (IOException e) {
            // A prepare failure is handled inline; it leaves the same null recorder and false flag
            // that stop would leave.
            recorder.reset();
            //资源释放
            recorder.release();
            //变量置空
            recorder = null;
            recording = false;
            e.printStackTrace();
        }catch (IllegalStateException e){
            // recording is still false at this point, so stop skips recorder.stop and only
            // releases the recorder.
            stop();
            e.printStackTrace();
            recording = false;
        }
        return false;
    }

    /**
     * 停止
     */
    public void stop(){
        //判断是否进行了录制操作
        if(recorder != null) {
            //判断是否是录制状态
            if(recording) {
                try {
                    //停止录制
                    recorder.stop();
                } catch (Exception e) {
                    // Exceptions from recorder.stop, such as those raised when too little audio
                    // was captured, are only printed so that release still runs.
                    e.printStackTrace();
                }
            }
            recorder.release();
            //变量置空
            recorder = null;
            //设置标志位
            recording = false;
        }
    }

    /**
     * 删除
     */
    public void delete(){
        // Stops first so the file is no longer being written; outputFile then becomes null, so
        // start returns false until setOutputFile is called again.
        stop();
        if(outputFile != null) {
            outputFile.delete();
            outputFile = null;
        }
    }
}
